/*
 * Connects a GoodsSpecViewHolder's title and nested value list to the views with the matching ids
 * under its root view, and clears them on unbind. A missing view, or one of the wrong type, fails
 * with the field's name. A second unbind throws IllegalStateException because the target has
 * already been set to null.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.CustomRecyclerView;

public class GoodsSpecAdapter$GoodsSpecViewHolder_ViewBinding implements Unbinder {
  private GoodsSpecAdapter.GoodsSpecViewHolder target;

  @UiThread
  public GoodsSpecAdapter$GoodsSpecViewHolder_ViewBinding(GoodsSpecAdapter.GoodsSpecViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSubclassSpec = Utils.findRequiredViewAsType(source, R.id.rv_subclass_spec, "field 'rvSubclassSpec'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecAdapter.GoodsSpecViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeat call fails at the null
    // check.
    this.target = null;

    target.tvTitle = null;
    target.rvSubclassSpec = null;
  }
}
