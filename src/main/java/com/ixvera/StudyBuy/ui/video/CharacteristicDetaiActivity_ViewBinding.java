/*
 * Looks up each required view of the subject detail screen by id and stores it in the activity's
 * fields, then clears those fields on unbind. Both constructors end in the two-argument one.
 * unbind may run at most once, and it drops both the target and the view that carries the
 * listener.
 */
package com.ixvera.StudyBuy.ui.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/**
 * Binds the subject detail screen's views and routes taps on the input icon to
 * CharacteristicDetaiActivity.onClick.
 */
public class CharacteristicDetaiActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on it to refuse a second call.
   */
  private CharacteristicDetaiActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivView;

  public CharacteristicDetaiActivity_ViewBinding(CharacteristicDetaiActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CharacteristicDetaiActivity_ViewBinding(final CharacteristicDetaiActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change fails at bind time rather than as a
    // later null.
    target.mTvvVideoView = Utils.findRequiredViewAsType(source, R.id.tvv_video_view, "field 'mTvvVideoView'", VideoPlayer.class);
    target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'mTvVideoName'", TextView.class);
    target.mTvVideoIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_video_introduce, "field 'mTvVideoIntroduce'", TextView.class);
    target.mTvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'mTvVideoPrice'", TextView.class);
    target.tv_old_video_price = Utils.findRequiredViewAsType(source, R.id.tv_old_video_price, "field 'tv_old_video_price'", TextView.class);
    target.mTvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'mTvPlayNum'", TextView.class);
    target.mTvtecher = Utils.findRequiredViewAsType(source, R.id.tv_techer, "field 'mTvtecher'", TextView.class);
    target.mRvTuijianBook = Utils.findRequiredViewAsType(source, R.id.rv_tuijian_book, "field 'mRvTuijianBook'", RecyclerView.class);
    target.mRvHistoryVideo = Utils.findRequiredViewAsType(source, R.id.rv_history_video, "field 'mRvHistoryVideo'", RecyclerView.class);
    // Found untyped first because the same view both fills mIv and receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv, "field 'mIv' and method 'onClick'");
    target.mIv = Utils.castView(view, R.id.iv, "field 'mIv'", ImageView.class);
    ivView = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", RelativeLayout.class);
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
    target.mRvVideoPingjia = Utils.findRequiredViewAsType(source, R.id.rv_video_pingjia, "field 'mRvVideoPingjia'", RecyclerView.class);
    target.mTvPlaerJianjie = Utils.findRequiredViewAsType(source, R.id.tv_plaer_jianjie, "field 'mTvPlaerJianjie'", TextView.class);
    target.srf_layout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srf_layout'", SmartRefreshLayout.class);
    target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.tv_more_video = Utils.findRequiredViewAsType(source, R.id.tv_more_video, "field 'tv_more_video'", TextView.class);
    target.tv_more_book = Utils.findRequiredViewAsType(source, R.id.tv_more_book, "field 'tv_more_book'", TextView.class);
  }

  @Override
  public void unbind() {
    CharacteristicDetaiActivity target = this.target;
    // A second unbind fails here instead of running on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.mTvvVideoView = null;
    target.mTvVideoName = null;
    target.mTvVideoIntroduce = null;
    target.mTvVideoPrice = null;
    target.tv_old_video_price = null;
    target.mTvPlayNum = null;
    target.mTvtecher = null;
    target.mRvTuijianBook = null;
    target.mRvHistoryVideo = null;
    target.mIv = null;
    target.mLl = null;
    target.mEtValue = null;
    target.mRvVideoPingjia = null;
    target.mTvPlaerJianjie = null;
    target.srf_layout = null;
    target.rlytVideo = null;
    target.rootView = null;
    target.tv_more_video = null;
    target.tv_more_book = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivView.setOnClickListener(null);
    ivView = null;
  }
}
