/**
 * Stand-in for Kongzue DialogV3 MessageDialog, built on android.app.AlertDialog: OK runs the OK
 * listener and closes the dialog unless the listener returns true; cancel closes it.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {

    protected AlertDialog mDialog;
    private OnDialogButtonClickListener mOkListener;

    protected MessageDialog(Context context, CharSequence title, CharSequence message,
                            CharSequence okButton, CharSequence cancelButton, View content) {
        mDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(content)
                .setPositiveButton(okButton, null).setNegativeButton(cancelButton, null).create();
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     CharSequence okButton, CharSequence cancelButton) {
        MessageDialog dialog = new MessageDialog(context, title, message, okButton, cancelButton, null);
        dialog.show();
        return dialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        mOkListener = listener;
        return this;
    }

    /** Shows the dialog if it is not showing yet. */
    public void show() {
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.show();
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!onOk(v)) {
                mDialog.dismiss();
            }
        });
    }

    /** Runs the OK listener; true keeps the dialog open. */
    protected boolean onOk(View v) {
        return mOkListener != null && mOkListener.onClick(this, v);
    }
}
