/*
 * Looks up LogisticsActivity's five text views in a root view and assigns them to its fields at
 * construction, and unbind sets them to null again. No click listeners are bound, so unbind only
 * has fields to clear.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;

/**
 * Binds the shipment's company, number, receiver, address and trace of LogisticsActivity; unbind clears them.
 */
public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // With no root given, the decor view is used, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so
    // the layout and these fields must stay in step.
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTraces = Utils.findRequiredViewAsType(source, R.id.tv_traces, "field 'tvTraces'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // unbind may run once, and a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpressCompany = null;
    target.tvExpressNo = null;
    target.tvReceiver = null;
    target.tvAddress = null;
    target.tvTraces = null;
  }
}
