/** Stand-in for YCVideoPlayer's OnVideoBackListener: the controller's back button. */
package org.yczbj.ycvideoplayerlib.inter.listener;

public interface OnVideoBackListener {
    void onBackClick();
}
