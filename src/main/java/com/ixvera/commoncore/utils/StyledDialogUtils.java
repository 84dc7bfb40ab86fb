/*
 * Holds at most one loading spinner at a time through one shared instance. Each loading() call
 * first dismisses whatever mLoading holds, then shows a new untitled dialog with a transparent
 * background and keeps it in mLoading for dismissLoading().
 */
package com.ixvera.commoncore.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/** 加载中对话框：同一时间只显示一个。 */
public class StyledDialogUtils {

    private static final StyledDialogUtils INSTANCE = new StyledDialogUtils();

    private Dialog mLoading;

    public static StyledDialogUtils getInstance() {
        return INSTANCE;
    }

    /** Shows a modal spinner on the given Activity context, replacing one already shown. */
    public void loading(Context context) {
        dismissLoading();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        mLoading = dialog;
    }

    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        // Cleared even when the dialog was already hidden, so a later call never acts on a stale
        // dialog.
        mLoading = null;
    }
}
