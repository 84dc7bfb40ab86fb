/*
 * Shows a payment-password popup with the amount prefixed by ￥ and a PayPasswordView whose
 * full-entry event goes straight to the caller's listener. The popup's own code closes it only
 * from the cancel text, so whoever handles a full password must dismiss it.
 */
package com.ixvera.StudyBuy.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.utils.PayPasswordView;

/**
 * 输入支付密码：显示金额和六位密码键盘，输满六位交给 listener（由调用方关闭）
 */
public class PwdPopup extends PopupWindow {

    public PwdPopup(Activity context, PayPasswordView.PasswordFullListener listener, String money) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_pwd, null);
        ((TextView) view.findViewById(R.id.tv_pwd_money)).setText("￥" + money);
        ((PayPasswordView) view.findViewById(R.id.ppv_pwd)).setPasswordFullListener(listener);
        // Cancel is the only dismiss wired in here.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes input focus and the back key dismisses it.
        setFocusable(true);
        // The colour has alpha 0, so nothing is drawn behind the inflated layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
