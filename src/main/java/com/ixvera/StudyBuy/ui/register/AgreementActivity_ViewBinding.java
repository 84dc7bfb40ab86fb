/*
 * Connects AgreementActivity's title bar and web view fields to the views with ids tbv_title and
 * tpgressWebview, and nulls them again on unbind.
 */
package com.ixvera.StudyBuy.ui.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.NoScrollWebView;
import com.ixvera.StudyBuy.widget.TitlebarView;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    /**
     * With no root view given, it looks the views up under the activity window's decor view.
     */
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // has the wrong type.
        target.mTbvTitle = Utils.findRequiredViewAsType(source, R.id.tbv_title, "field 'mTbvTitle'", TitlebarView.class);
        target.wv_detail = Utils.findRequiredViewAsType(source, R.id.tpgressWebview, "field 'wv_detail'", NoScrollWebView.class);
    }

    /**
     * Allowed once: the target is cleared first, so a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbvTitle = null;
        target.wv_detail = null;
    }
}
