/*
 * Connects a SearchActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's fields. It also points six tap targets at the activity's single onClick: the
 * four tab rows, the back icon and the search button. unbind reverses all of this. The
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * content view is set. Calls must go bind once, then unbind once; a second unbind throws.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of SearchActivity and routes the back, search and four tab taps to onClick.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SearchActivity target;

  /**
   * The six fields below keep only the views that got a click listener, because unbind needs them
   * to remove those listeners. Views bound without a listener are reached through the activity's
   * own fields instead.
   */
  private View llSearchSynthesizeView;
  private View llSearchGoodsView;
  private View llSearchVideoView;
  private View llSearchStoreView;
  private View ivSearchBackView;
  private View tvSearchView;

  /**
   * Uses the decor view as the root to search, so every view in the window's hierarchy is
   * reachable. If the content view has not been set yet, the required lookups fail.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and its message names both the
    // field and the method. A layout that drops one of these views therefore fails here at bind
    // time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_search_synthesize, "field 'll_search_synthesize' and method 'onClick'");
    target.ll_search_synthesize = Utils.castView(view, R.id.ll_search_synthesize, "field 'll_search_synthesize'", LinearLayout.class);
    llSearchSynthesizeView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so one tap cannot switch tabs twice. Every listener here forwards the tapped view
    // to onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step. The cast throws, naming
    // the field, if the layout uses a different widget type.
    target.tv_search_synthesize = Utils.findRequiredViewAsType(source, R.id.tv_search_synthesize, "field 'tv_search_synthesize'", TextView.class);
    target.view_search_synthesize = Utils.findRequiredView(source, R.id.view_search_synthesize, "field 'view_search_synthesize'");
    view = Utils.findRequiredView(source, R.id.ll_search_goods, "field 'll_search_goods' and method 'onClick'");
    target.ll_search_goods = Utils.castView(view, R.id.ll_search_goods, "field 'll_search_goods'", LinearLayout.class);
    llSearchGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_search_goods = Utils.findRequiredViewAsType(source, R.id.tv_search_goods, "field 'tv_search_goods'", TextView.class);
    target.view_search_goods = Utils.findRequiredView(source, R.id.view_search_goods, "field 'view_search_goods'");
    view = Utils.findRequiredView(source, R.id.ll_search_video, "field 'll_search_video' and method 'onClick'");
    target.ll_search_video = Utils.castView(view, R.id.ll_search_video, "field 'll_search_video'", LinearLayout.class);
    llSearchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_search_video = Utils.findRequiredViewAsType(source, R.id.tv_search_video, "field 'tv_search_video'", TextView.class);
    target.view_search_video = Utils.findRequiredView(source, R.id.view_search_video, "field 'view_search_video'");
    view = Utils.findRequiredView(source, R.id.ll_search_store, "field 'll_search_store' and method 'onClick'");
    target.ll_search_store = Utils.castView(view, R.id.ll_search_store, "field 'll_search_store'", LinearLayout.class);
    llSearchStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_search_store = Utils.findRequiredViewAsType(source, R.id.tv_search_store, "field 'tv_search_store'", TextView.class);
    target.view_search_store = Utils.findRequiredView(source, R.id.view_search_store, "field 'view_search_store'");
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'iv_search_back' and method 'onClick'");
    target.iv_search_back = Utils.castView(view, R.id.iv_search_back, "field 'iv_search_back'", ImageView.class);
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
    target.rv_search_recycler = Utils.findRequiredViewAsType(source, R.id.rv_search_recycler, "field 'rv_search_recycler'", RecyclerView.class);
    target.mRivSearchStore = Utils.findRequiredViewAsType(source, R.id.riv_search_store, "field 'mRivSearchStore'", RoundedImageView.class);
    target.mTvSearchStoreIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_store_icon, "field 'mTvSearchStoreIcon'", TextView.class);
    target.mTvSearchStoreName = Utils.findRequiredViewAsType(source, R.id.tv_search_store_name, "field 'mTvSearchStoreName'", TextView.class);
    target.mTvSearchStoreContent = Utils.findRequiredViewAsType(source, R.id.tv_search_store_content, "field 'mTvSearchStoreContent'", TextView.class);
    target.mTvSearchStoreEnter = Utils.findRequiredViewAsType(source, R.id.tv_search_store_enter, "field 'mTvSearchStoreEnter'", TextView.class);
    target.rl_search_store = Utils.findRequiredViewAsType(source, R.id.rl_search_store, "field 'rl_search_store'", RelativeLayout.class);
    // The search button gets a listener but no activity field, so it is reachable only through
    // tvSearchView, and its message mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears the target first, so a second call finds null and throws instead of
    // touching a released activity.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to every bound view.
    target.ll_search_synthesize = null;
    target.tv_search_synthesize = null;
    target.view_search_synthesize = null;
    target.ll_search_goods = null;
    target.tv_search_goods = null;
    target.view_search_goods = null;
    target.ll_search_video = null;
    target.tv_search_video = null;
    target.view_search_video = null;
    target.ll_search_store = null;
    target.tv_search_store = null;
    target.view_search_store = null;
    target.iv_search_back = null;
    target.et_search = null;
    target.srl_layout = null;
    target.rv_search_recycler = null;
    target.mRivSearchStore = null;
    target.mTvSearchStoreIcon = null;
    target.mTvSearchStoreName = null;
    target.mTvSearchStoreContent = null;
    target.mTvSearchStoreEnter = null;
    target.rl_search_store = null;

    // Each anonymous listener captures the final target, so removing the listeners breaks the
    // reference from the views back to the activity. These fields are all set whenever the
    // constructor completed, and unbind relies on that.
    llSearchSynthesizeView.setOnClickListener(null);
    llSearchSynthesizeView = null;
    llSearchGoodsView.setOnClickListener(null);
    llSearchGoodsView = null;
    llSearchVideoView.setOnClickListener(null);
    llSearchVideoView = null;
    llSearchStoreView.setOnClickListener(null);
    llSearchStoreView = null;
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
