/*
 * Builds and at once shows a two-button confirm dialog. The positive button calls the listener,
 * the negative one only closes the dialog, and the setters restyle the dialog that is already
 * showing.
 */
package com.ixvera.StudyBuy.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：创建即显示，确定键回调 OnItemClickListner.onClik()
 */
public class DialogUtil {

    private final AlertDialog mDialog;

    public DialogUtil(Context context, OnItemClickListner listner) {
        mDialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listner.onClik())
                .show();
    }

    public void setTitle(String title) {
        mDialog.setTitle(title);
    }

    public void setCansel(String text) {
        // getButton can find the button here because show() in the constructor has already created
        // the buttons.
        mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(text);
    }

    public void setSure(String text) {
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(text);
    }

    public interface OnItemClickListner {
        void onClik();
    }
}
