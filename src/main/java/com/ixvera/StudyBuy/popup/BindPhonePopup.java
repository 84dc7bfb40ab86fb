/*
 * Shows a full-width prompt popup inflated from pop_bind_phone; its only action, tv_submit, just
 * dismisses it.
 */
package com.ixvera.StudyBuy.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvera.StudyBuy.R;

/**
 * 第三方登录的账号还没有手机号时的绑定手机号提示
 */
public class BindPhonePopup extends PopupWindow {

    public BindPhonePopup(Activity context) {
        super(context);
        // Inflated with a null parent, so setWidth and setHeight below decide the popup's size.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_bind_phone, null);
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable together with a non-null background lets the back key and taps outside
        // close the popup.
        setFocusable(true);
        // A fully transparent colour, so only the layout's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
