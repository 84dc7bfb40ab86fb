/** Stand-in for YCVideoPlayer's VideoPlayerController: a back and a share button that call the set listeners. */
package org.yczbj.ycvideoplayerlib.controller;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.yczbj.ycvideoplayerlib.constant.ConstantKeys;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoControlListener;

/**
 * There are only a back and a share button, with no image set. YCVideoPlayer's controller also
 * draws play, progress and other controls, and it drives the player.
 */
public class VideoPlayerController extends FrameLayout {

    private OnVideoBackListener backListener;
    private OnVideoControlListener controlListener;

    public VideoPlayerController(Context context) {
        super(context);
        ImageView back = new ImageView(context);
        back.setContentDescription("back");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onBackClick();
                }
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        ImageView share = new ImageView(context);
        share.setContentDescription("share");
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null) {
                    controlListener.onVideoControlClick(ConstantKeys.VideoControl.SHARE);
                }
            }
        });
        addView(share, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    public void setOnVideoBackListener(OnVideoBackListener listener) {
        this.backListener = listener;
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        this.controlListener = listener;
    }
}
