/*
 * Binds the fragment's list and refresh-layout fields from the inflated root view, and nulls them
 * on unbind. findRequiredViewAsType fails if either id is missing from the view or has the wrong
 * type.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundlistFragment_ViewBinding implements Unbinder {
  private RefundlistFragment target;

  public RefundlistFragment_ViewBinding(RefundlistFragment target, View source) {
    this.target = target;

    target.rvRefus = Utils.findRequiredViewAsType(source, R.id.rv_refus, "field 'rvRefus'", RecyclerView.class);
    target.srf_layout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srf_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefundlistFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRefus = null;
    target.srf_layout = null;
  }
}
