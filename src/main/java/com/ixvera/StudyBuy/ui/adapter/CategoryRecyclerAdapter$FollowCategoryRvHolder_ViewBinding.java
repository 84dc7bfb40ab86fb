/*
 * Finds the category row's tag label, name text, marker view and clickable container by id and
 * assigns them to the holder's fields. unbind nulls the fields and throws if called twice.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.WithBackgroundTextView;

public class CategoryRecyclerAdapter$FollowCategoryRvHolder_ViewBinding implements Unbinder {

  private CategoryRecyclerAdapter.FollowCategoryRvHolder target;

  public CategoryRecyclerAdapter$FollowCategoryRvHolder_ViewBinding(
      CategoryRecyclerAdapter.FollowCategoryRvHolder target, View source) {
    this.target = target;

    target.withText_classify = Utils.findRequiredViewAsType(source, R.id.withText_classify, "field 'withText_classify'", WithBackgroundTextView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    // Looked up as a plain View with no type check, because the holder declares item_view as View.
    target.item_view = Utils.findRequiredView(source, R.id.item_view, "field 'item_view'");
    target.ll_item_name = Utils.findRequiredViewAsType(source, R.id.ll_item_name, "field 'll_item_name'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryRecyclerAdapter.FollowCategoryRvHolder target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withText_classify = null;
    target.item_name = null;
    target.item_view = null;
    target.ll_item_name = null;
  }
}
