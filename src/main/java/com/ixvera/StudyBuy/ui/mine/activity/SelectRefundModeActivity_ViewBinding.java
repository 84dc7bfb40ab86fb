/*
 * Finds the two refund-mode views in a root view and keeps references to them for unbind. It also
 * stores the return-refund view in the activity's field. Taps on either view go to onViewClicked
 * with the tapped view, which picks the mode from its id. unbind clears the field and both
 * listeners.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;

/**
 * Binds the two refund modes and routes their taps to SelectRefundModeActivity.onViewClicked.
 */
public class SelectRefundModeActivity_ViewBinding implements Unbinder {
  private SelectRefundModeActivity target;
  private View tvOnlyRefundView;
  private View tvReturnRefundView;

  public SelectRefundModeActivity_ViewBinding(SelectRefundModeActivity target) {
    // With no root given, the decor view is used, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectRefundModeActivity_ViewBinding(final SelectRefundModeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_only_refund, "method 'onViewClicked'");
    tvOnlyRefundView = view;
    // The listener is debounced, so a double tap does not open the refund form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_refund, "field 'tvReturnRefund' and method 'onViewClicked'");
    // castView checks that the view is a TextView before assigning the field. The same view then
    // gets its own click listener.
    target.tvReturnRefund = Utils.castView(view, R.id.tv_return_refund, "field 'tvReturnRefund'", TextView.class);
    tvReturnRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRefundModeActivity target = this.target;
    // unbind may run once, and a repeat throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only tvReturnRefund is an activity field. The only-refund view is held here just so its
    // listener can be removed.
    target.tvReturnRefund = null;

    tvOnlyRefundView.setOnClickListener(null);
    tvOnlyRefundView = null;
    tvReturnRefundView.setOnClickListener(null);
    tvReturnRefundView = null;
  }
}
