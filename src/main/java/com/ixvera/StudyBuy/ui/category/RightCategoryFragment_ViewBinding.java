/*
 * Looks up the right-category fragment's top image and list view under the inflated root, casts
 * them and assigns them to its fields, and nulls both again on unbind. A second unbind throws,
 * because the target reference is already gone.
 */
package com.ixvera.StudyBuy.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;

public class RightCategoryFragment_ViewBinding implements Unbinder {
  private RightCategoryFragment target;

  public RightCategoryFragment_ViewBinding(RightCategoryFragment target, View source) {
    this.target = target;

    target.ivTopPic = Utils.findRequiredViewAsType(source, R.id.iv_top_pic, "field 'ivTopPic'", ImageView.class);
    target.lvRightCategory = Utils.findRequiredViewAsType(source, R.id.lv_right_category, "field 'lvRightCategory'", ListView.class);
  }

  @Override
  public void unbind() {
    RightCategoryFragment target = this.target;
    // Throws on a repeated unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopPic = null;
    target.lvRightCategory = null;
  }
}
