/*
 * Connects StoreDetailActivity's three view fields to views found by id under a root view, and
 * releases them on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws if a view is missing or has another type. unbind sets the fields
 * to null and drops its target, so a second call throws.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(StoreDetailActivity target, View source) {
    this.target = target;

    target.rv_storedetail_recycler = Utils.findRequiredViewAsType(source, R.id.rv_storedetail_recycler, "field 'rv_storedetail_recycler'", RecyclerView.class);
    target.tbvStoredetailTitlebar = Utils.findRequiredViewAsType(source, R.id.tbv_storedetail_titlebar, "field 'tbvStoredetailTitlebar'", TitlebarView.class);
    target.srf_layout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srf_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_storedetail_recycler = null;
    target.tbvStoredetailTitlebar = null;
    target.srf_layout = null;
  }
}
