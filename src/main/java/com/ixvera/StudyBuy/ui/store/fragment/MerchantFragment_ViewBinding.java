/*
 * Wires MerchantFragment's @BindView fields to views found in the inflated root, and clears them
 * again on unbind. Utils.findRequiredViewAsType throws when the id is absent or the view is not of
 * the requested type, so a layout mismatch fails at bind time.
 */
package com.ixvera.StudyBuy.ui.store.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.TitlebarView;

public class MerchantFragment_ViewBinding implements Unbinder {
  private MerchantFragment target;

  public MerchantFragment_ViewBinding(MerchantFragment target, View source) {
    // The target is kept so that unbind can null its fields later.
    this.target = target;

    target.tbvMerchatTitlebar = Utils.findRequiredViewAsType(source, R.id.tbv_merchat_titlebar, "field 'tbvMerchatTitlebar'", TitlebarView.class);
    target.tv_merchat_merchatname = Utils.findRequiredViewAsType(source, R.id.tv_merchat_merchatname, "field 'tv_merchat_merchatname'", TextView.class);
    target.tv_merchat_numbers = Utils.findRequiredViewAsType(source, R.id.tv_merchat_numbers, "field 'tv_merchat_numbers'", TextView.class);
    target.tv_merchat_time = Utils.findRequiredViewAsType(source, R.id.tv_merchat_time, "field 'tv_merchat_time'", TextView.class);
    target.tv_merchat_synopsis = Utils.findRequiredViewAsType(source, R.id.tv_merchat_synopsis, "field 'tv_merchat_synopsis'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantFragment target = this.target;
    // Unbinding is allowed once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to views so the view hierarchy is not held after unbind.
    target.tbvMerchatTitlebar = null;
    target.tv_merchat_merchatname = null;
    target.tv_merchat_numbers = null;
    target.tv_merchat_time = null;
    target.tv_merchat_synopsis = null;
  }
}
