/*
 * Wires CategoryFragment's views to its layout. The constructor finds the left RecyclerView, the
 * pager, the search box and the text banner by id, casts them and assigns them to the fragment. It
 * also routes clicks on the search box to the fragment's onClick. unbind nulls the four fields,
 * removes the click listener and drops the target, and a second call throws.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.NoScrollViewPager;
import com.ixvera.StudyBuy.widget.TextBannerView;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept only so unbind can remove the click listener it attaches.
   */
  private View rlSearchView;

  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    target.follow_category_rv = Utils.findRequiredViewAsType(source, R.id.follow_category_rv, "field 'follow_category_rv'", RecyclerView.class);
    target.follow_fragment_viewpager = Utils.findRequiredViewAsType(source, R.id.follow_fragment_viewpager, "field 'follow_fragment_viewpager'", NoScrollViewPager.class);
    View view;
    // The error text names both the field and the method, because this single view serves both the
    // field and the onClick binding.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onClick'");
    // The view is found once and then cast, so the same instance serves as the field and as the
    // click source.
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchView = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes in before the previous
    // one has been let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.tb_home_search_banner = Utils.findRequiredViewAsType(source, R.id.tb_home_search_banner, "field 'tb_home_search_banner'", TextBannerView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.follow_category_rv = null;
    target.follow_fragment_viewpager = null;
    target.rl_search = null;
    target.tb_home_search_banner = null;

    // Removing the listener stops the view from calling back into a fragment whose bindings are
    // cleared.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
