/*
 * Looks up thirteen views of the spec popup by id in the given root view and stores them in the
 * popup's fields. unbind() then nulls those fields, once.
 */
package com.ixvera.StudyBuy.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;

/**
 * Binds the spec popup's views from the inflated pop_goods_spec layout.
 */
public class GoodsSpecPopup_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a second unbind is detected.
   */
  private GoodsSpecPopup target;

  public GoodsSpecPopup_ViewBinding(GoodsSpecPopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or if the view is not of the given class,
    // and the quoted field name appears in that error.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelectSpec = Utils.findRequiredViewAsType(source, R.id.tv_select_spec, "field 'tvSelectSpec'", TextView.class);
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    // tvReduce and tvAdd are bound as ImageView, so the layout must use image views for these ids.
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.rlytNumber = Utils.findRequiredViewAsType(source, R.id.rlyt_number, "field 'rlytNumber'", RelativeLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", RelativeLayout.class);
    target.tvJoinShopcar = Utils.findRequiredViewAsType(source, R.id.tv_join_shopcar, "field 'tvJoinShopcar'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsSpecPopup target = this.target;
    // A second unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // popup.
    this.target = null;

    target.ivCancel = null;
    target.ivImg = null;
    target.tvStock = null;
    target.tvPrice = null;
    target.tvSelectSpec = null;
    target.rvSpec = null;
    target.tvReduce = null;
    target.tvNumber = null;
    target.tvAdd = null;
    target.rlytNumber = null;
    target.tvSubmit = null;
    target.llytPop = null;
    target.tvJoinShopcar = null;
  }
}
