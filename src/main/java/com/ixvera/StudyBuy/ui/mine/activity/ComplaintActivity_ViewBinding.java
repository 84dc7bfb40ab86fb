/*
 * Wires ComplaintActivity's views by hand. The constructor finds the complaint field and the
 * submit button in a root view and routes the button's taps to onViewClicked. unbind later undoes
 * both.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;

/**
 * Binds the complaint text of ComplaintActivity and routes the submit tap to onViewClicked.
 */
public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;
  private View tvSubmitView;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // With no root given, the activity's decor view is searched, so the layout must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.edtComplaint = Utils.findRequiredViewAsType(source, R.id.edt_complaint, "field 'edtComplaint'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // The listener is debounced, so a quick second tap does not post the complaint twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // unbind may run only once, and a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtComplaint = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
