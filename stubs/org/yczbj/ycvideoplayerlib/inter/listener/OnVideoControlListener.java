/** Stand-in for YCVideoPlayer's OnVideoControlListener: a control button click with its type. */
package org.yczbj.ycvideoplayerlib.inter.listener;

public interface OnVideoControlListener {
    void onVideoControlClick(int type);
}
