/*
 * Binds VideoSearchActivity's view fields by id under a root view and routes clicks on
 * iv_search_back and tv_search to the activity's onClick, which picks the action by view id. The
 * one-argument constructor uses the window's decor view as that root. findRequiredView and
 * findRequiredViewAsType throw if a view is missing or has another type. The two clickable views
 * are kept in fields so unbind can remove their listeners after clearing the activity's fields. A
 * second unbind throws because the target is already null.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.example.library.AutoFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoSearchActivity_ViewBinding implements Unbinder {
  private VideoSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View ivSearchBackView;

  /**
   * tv_search has no field in the activity, so this reference is the only handle for removing its
   * listener.
   */
  private View tvSearchView;

  public VideoSearchActivity_ViewBinding(VideoSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoSearchActivity_ViewBinding(final VideoSearchActivity target, View source) {
    this.target = target;

    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'iv_search_back' and method 'onClick'");
    // The view found for the click listener is cast and stored in the activity field, so one
    // lookup serves both the field and the click.
    target.iv_search_back = Utils.castView(view, R.id.iv_search_back, "field 'iv_search_back'", ImageView.class);
    ivSearchBackView = view;
    // DebouncingOnClickListener passes a click on to doClick and ignores further clicks that
    // arrive right after it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.afl_cotent01 = Utils.findRequiredViewAsType(source, R.id.afl_cotent01, "field 'afl_cotent01'", AutoFlowLayout.class);
    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.srf_layout01 = Utils.findRequiredViewAsType(source, R.id.srf_layout01, "field 'srf_layout01'", SmartRefreshLayout.class);
    target.llyt_no_data = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llyt_no_data'", LinearLayout.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    // Only the click is bound for tv_search, and the activity gets no field for it.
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
    VideoSearchActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_search = null;
    target.iv_search_back = null;
    target.afl_cotent01 = null;
    target.rv_video = null;
    target.et_search = null;
    target.srf_layout01 = null;
    target.llyt_no_data = null;
    target.ll_tab = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // unbound activity.
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
