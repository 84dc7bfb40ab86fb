/*
 * Connects the seven view fields of a CouponViewHolder to the views with the matching ids under
 * the row's root view, and clears them on unbind. Each lookup fails with an exception that names
 * the field if the id is missing or the view has another type. unbind can run only once, because
 * the target is cleared first and a second call throws IllegalStateException.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;

public class ExchangeCouponAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor. When it is null, the bindings have already been cleared.
   */
  private ExchangeCouponAdapter.CouponViewHolder target;

  @UiThread
  public ExchangeCouponAdapter$CouponViewHolder_ViewBinding(ExchangeCouponAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    target.ivExchangecoupon = Utils.findRequiredViewAsType(source, R.id.iv_exchangecoupon, "field 'ivExchangecoupon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvSubhead = Utils.findRequiredViewAsType(source, R.id.tv_subhead, "field 'tvSubhead'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponAdapter.CouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeat call fails at the check
    // above.
    this.target = null;

    target.ivExchangecoupon = null;
    target.tvTitle = null;
    target.llNum = null;
    target.tvSubhead = null;
    target.tvMoney = null;
    target.tvExchange = null;
    target.tvStatus = null;
  }
}
