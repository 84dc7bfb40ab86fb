/*
 * Finds the popup's two buttons, its container and its web view by id in the inflated view and
 * assigns them to the popup's fields. unbind later nulls them and refuses a second call.
 */
package com.ixvera.StudyBuy.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.NoScrollWebView;

public class WornPopup_ViewBinding implements Unbinder {
  private WornPopup target;

  public WornPopup_ViewBinding(WornPopup target, View source) {
    this.target = target;

    // Throws if an id is absent or the view has the wrong class, so a mismatched layout fails at
    // bind time.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wv_detail'", NoScrollWebView.class);
  }

  @Override
  public void unbind() {
    WornPopup target = this.target;
    // target is nulled on the first unbind, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSubmit = null;
    target.llytPop = null;
    target.wv_detail = null;
  }
}
