/** Stand-in for Kongzue DialogV3 InputDialog: a MessageDialog with an EditText whose text goes to the OK listener. */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog extends MessageDialog {

    private final EditText mInput;
    private OnInputDialogButtonClickListener mInputListener;

    private InputDialog(Context context, CharSequence title, CharSequence message, CharSequence okButton,
                        CharSequence cancelButton, EditText input) {
        super(context, title, message, okButton, cancelButton, input);
        mInput = input;
    }

    public static InputDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                   CharSequence okButton, CharSequence cancelButton) {
        InputDialog dialog = new InputDialog(context, title, message, okButton, cancelButton, new EditText(context));
        dialog.show();
        return dialog;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        mInputListener = listener;
        return this;
    }

    /** A MAX_LENGTH above 0 limits how many characters can be typed. */
    public InputDialog setInputInfo(InputInfo inputInfo) {
        if (inputInfo.getMAX_LENGTH() > 0) {
            mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.getMAX_LENGTH())});
        }
        return this;
    }

    @Override
    protected boolean onOk(View v) {
        return mInputListener != null && mInputListener.onClick(this, v, mInput.getText().toString());
    }
}
