/*
 * Fills the friend row holder's view fields from the row's root view and clears them again. The
 * constructor looks up each layout id under the source view, casts it to the field's type and
 * stores it on the holder. ButterKnife's required lookup fails at once when an id is absent from
 * the layout. unbind sets every field and the holder reference back to null, so the holder no
 * longer keeps the row's views.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WelfarecenterFridendsAdapter$FriendViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private WelfarecenterFridendsAdapter.FriendViewHolder target;

  public WelfarecenterFridendsAdapter$FriendViewHolder_ViewBinding(
      WelfarecenterFridendsAdapter.FriendViewHolder target, View source) {
    this.target = target;

    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelfarecenterFridendsAdapter.FriendViewHolder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing, because the first
    // call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHeader = null;
    target.rlHeader = null;
    target.tvName = null;
    target.llName = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.ivStatus = null;
  }
}
