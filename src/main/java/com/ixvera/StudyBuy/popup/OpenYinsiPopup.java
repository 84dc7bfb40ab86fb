/*
 * Shows a full-screen privacy popup. Its two links open AgreementActivity with type "1" or "2",
 * the agree button saves consent in the app preferences and closes the popup, and the refuse
 * button closes it and finishes the host activity.
 */
package com.ixvera.StudyBuy.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.ui.register.AgreementActivity;

/**
 * 首次进入的隐私政策：同意后记下，不再弹出；不同意则退出
 */
public class OpenYinsiPopup extends PopupWindow {

    public OpenYinsiPopup(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_open_yinsi, null);
        view.findViewById(R.id.tv_yinsi_user).setOnClickListener(v -> openAgreement(context, "1"));
        view.findViewById(R.id.tv_yinsi_privacy).setOnClickListener(v -> openAgreement(context, "2"));
        view.findViewById(R.id.tv_yinsi_agree).setOnClickListener(v -> {
            // Stored through MyApplication.mPreferenceProvider, so consent outlives this popup.
            MyApplication.mPreferenceProvider.setPrivacyAgreed(true);
            dismiss();
        });
        view.findViewById(R.id.tv_yinsi_refuse).setOnClickListener(v -> {
            dismiss();
            // Dismiss runs first, then finishing the host activity closes the screen that showed
            // the popup.
            context.finish();
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the whole screen. Unlike the other popups it is never set focusable, so key events
        // stay with the host activity.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Puts the type in a Bundle under the key "type" before opening the agreement screen; for
     * example, the privacy link passes "2".
     */
    private static void openAgreement(Activity context, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        MyApplication.openActivity(context, AgreementActivity.class, bundle);
    }
}
