package com.ixvera.StudyBuy.ui.video;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Binds the video detail screen's views and routes taps on the input icon and the related-books
 * label to VideDetailActivity.onClick.
 */
public class VideDetailActivity_ViewBinding implements Unbinder {
  private VideDetailActivity target;

  /**
   * Kept, like ivView, so unbind can remove its click listener.
   */
  private View tvCorrelationBookView;

  private View ivView;

  /**
   * Looks views up from the window's decor view, so every id must be in the activity's inflated
   * layout.
   */
  public VideDetailActivity_ViewBinding(VideDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideDetailActivity_ViewBinding(final VideDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.rlytVideo = Utils.findRequiredViewAsType(source, R.id.rlyt_video, "field 'rlytVideo'", RelativeLayout.class);
    target.mTvvVideoView = Utils.findRequiredViewAsType(source, R.id.tvv_video_view, "field 'mTvvVideoView'", VideoPlayer.class);
    target.tv_old_video_price = Utils.findRequiredViewAsType(source, R.id.tv_old_video_price, "field 'tv_old_video_price'", TextView.class);
    target.tv_video_price = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tv_video_price'", TextView.class);
    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.tv_play_num = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tv_play_num'", TextView.class);
    target.tv_video_introduce = Utils.findRequiredViewAsType(source, R.id.tv_video_introduce, "field 'tv_video_introduce'", TextView.class);
    target.rv_video_pingjia = Utils.findRequiredViewAsType(source, R.id.rv_video_pingjia, "field 'rv_video_pingjia'", RecyclerView.class);
    target.rv_history_video = Utils.findRequiredViewAsType(source, R.id.rv_history_video, "field 'rv_history_video'", RecyclerView.class);
    // The related-books label is both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_correlation_book, "field 'tv_correlation_book' and method 'onClick'");
    target.tv_correlation_book = Utils.castView(view, R.id.tv_correlation_book, "field 'tv_correlation_book'", TextView.class);
    tvCorrelationBookView = view;
    // Debouncing ignores extra taps that arrive before the first tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_tuijian_book = Utils.findRequiredViewAsType(source, R.id.rv_tuijian_book, "field 'rv_tuijian_book'", RecyclerView.class);
    target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
    target.ll_correlation_book = Utils.findRequiredViewAsType(source, R.id.ll_correlation_book, "field 'll_correlation_book'", LinearLayout.class);
    target.ll_correlation_video = Utils.findRequiredViewAsType(source, R.id.ll_correlation_video, "field 'll_correlation_video'", LinearLayout.class);
    target.srf_layout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srf_layout'", SmartRefreshLayout.class);
    // The icon is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv, "method 'onClick'");
    ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.rlytVideo = null;
    target.mTvvVideoView = null;
    target.tv_old_video_price = null;
    target.tv_video_price = null;
    target.tv_video_name = null;
    target.tv_play_num = null;
    target.tv_video_introduce = null;
    target.rv_video_pingjia = null;
    target.rv_history_video = null;
    target.tv_correlation_book = null;
    target.rv_tuijian_book = null;
    target.et_value = null;
    target.ll_correlation_book = null;
    target.ll_correlation_video = null;
    target.srf_layout = null;

    // Removing both listeners stops the views from holding the activity through the anonymous
    // classes.
    tvCorrelationBookView.setOnClickListener(null);
    tvCorrelationBookView = null;
    ivView.setOnClickListener(null);
    ivView = null;
  }
}
