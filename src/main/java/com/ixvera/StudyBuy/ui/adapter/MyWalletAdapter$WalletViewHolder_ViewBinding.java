/*
 * Binds a wallet row holder's four view fields to views found by id in the row's view, and clears
 * them again on unbind. The constructor must run before the holder's fields are read, and unbind
 * may run only once.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;

public class MyWalletAdapter$WalletViewHolder_ViewBinding implements Unbinder {
  private MyWalletAdapter.WalletViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class,
   * and the quoted field name goes into that error message.
   */
  public MyWalletAdapter$WalletViewHolder_ViewBinding(MyWalletAdapter.WalletViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llPurchase = Utils.findRequiredViewAsType(source, R.id.ll_purchase, "field 'llPurchase'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletAdapter.WalletViewHolder target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.llPurchase = null;
    target.tvPrice = null;
  }
}
