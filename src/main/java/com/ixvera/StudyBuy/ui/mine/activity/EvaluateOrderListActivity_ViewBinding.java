/*
 * Binds EvaluateOrderListActivity's goods container and submit button from a root view when
 * constructed, and routes submit taps to onViewClicked. unbind clears the field and the listener.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;

/**
 * Binds the goods rows' container of EvaluateOrderListActivity and routes the submit tap to onViewClicked.
 */
public class EvaluateOrderListActivity_ViewBinding implements Unbinder {
  private EvaluateOrderListActivity target;
  private View tvSubmitView;

  public EvaluateOrderListActivity_ViewBinding(EvaluateOrderListActivity target) {
    // With no root given, the decor view is used, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateOrderListActivity_ViewBinding(final EvaluateOrderListActivity target, View source) {
    this.target = target;

    View view;
    // This throws if ll_goods is missing from the layout or is not a LinearLayout, so the layout
    // and the field must match.
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // The listener is debounced, so a fast double tap does not post the evaluations twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateOrderListActivity target = this.target;
    // unbind may run once, and a repeat throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoods = null;

    // The listener is removed before the reference is dropped, so the button stops calling into
    // the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
