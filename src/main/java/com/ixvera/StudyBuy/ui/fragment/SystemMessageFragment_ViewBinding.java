/*
 * Wires SystemMessageFragment's fields to views found under a source view and routes clicks on the
 * two rows to the fragment's onViewClicked method. The constructor looks up each view by id,
 * failing if one is missing or has the wrong type, and keeps the two clickable row views in its
 * own fields. unbind later clears both the fragment's fields and those listeners. It may run only
 * once per binding.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class SystemMessageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private SystemMessageFragment target;

    /**
     * Row views are kept only so that unbind can remove their click listeners after the fragment's
     * fields are nulled.
     */
    private View rlytSystemView;
    private View rlytOrderView;

    public SystemMessageFragment_ViewBinding(final SystemMessageFragment target, View source) {
        this.target = target;

        target.ivSystem = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'ivSystem'", CircleImageView.class);
        target.ivSystemUnread = Utils.findRequiredViewAsType(source, R.id.iv_system_unread, "field 'ivSystemUnread'", ImageView.class);
        target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'tvSystemTime'", TextView.class);
        target.tvSystemContent = Utils.findRequiredViewAsType(source, R.id.tv_system_content, "field 'tvSystemContent'", TextView.class);
        View view;
        // The row is fetched as a plain View first because it serves both as the bound field and
        // as the click source; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.rlyt_system, "field 'rlytSystem' and method 'onViewClicked'");
        target.rlytSystem = Utils.castView(view, R.id.rlyt_system, "field 'rlytSystem'", RelativeLayout.class);
        rlytSystemView = view;
        // The debounced listener drops rapid repeat taps. Both rows share one handler, which tells
        // them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", CircleImageView.class);
        target.ivOrderUnread = Utils.findRequiredViewAsType(source, R.id.iv_order_unread, "field 'ivOrderUnread'", ImageView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_order, "field 'rlytOrder' and method 'onViewClicked'");
        target.rlytOrder = Utils.castView(view, R.id.rlyt_order, "field 'rlytOrder'", RelativeLayout.class);
        rlytOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SystemMessageFragment target = this.target;
        // A second unbind fails here instead of dereferencing the already-null row views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSystem = null;
        target.ivSystemUnread = null;
        target.tvSystemTime = null;
        target.tvSystemContent = null;
        target.rlytSystem = null;
        target.ivOrder = null;
        target.ivOrderUnread = null;
        target.tvOrderTime = null;
        target.tvOrderContent = null;
        target.rlytOrder = null;

        // Listeners are detached so the views no longer hold the fragment through the target
        // captured by the anonymous listeners.
        rlytSystemView.setOnClickListener(null);
        rlytSystemView = null;
        rlytOrderView.setOnClickListener(null);
        rlytOrderView = null;
    }
}
