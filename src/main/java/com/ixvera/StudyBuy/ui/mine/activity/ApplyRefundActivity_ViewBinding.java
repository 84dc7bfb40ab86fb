/*
 * Binds the radio group and the note editor, and gives tv_submit a debounced listener that calls
 * the no-argument onViewClicked. unbind nulls both fields, detaches that listener, and throws if
 * it is called a second time.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;

/**
 * Binds the refund reasons and note of ApplyRefundActivity and routes the submit tap to onViewClicked.
 */
public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;
  private View tvSubmitView;

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    target.rgRefundReason = Utils.findRequiredViewAsType(source, R.id.rg_refund_reason, "field 'rgRefundReason'", RadioGroup.class);
    target.edtRefundNote = Utils.findRequiredViewAsType(source, R.id.edt_refund_note, "field 'edtRefundNote'", EditText.class);
    // tv_submit has no field on the activity. It is kept only here, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails at this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgRefundReason = null;
    target.edtRefundNote = null;

    // Removing the listener drops the tap handler's hold on the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
