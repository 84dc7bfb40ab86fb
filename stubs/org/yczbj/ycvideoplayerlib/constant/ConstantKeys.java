/** Stand-in for YCVideoPlayer's ConstantKeys: the control type the stand-in controller reports. */
package org.yczbj.ycvideoplayerlib.constant;

public final class ConstantKeys {

    private ConstantKeys() {
    }

    public static final class VideoControl {
        public static final int SHARE = 2007;
    }
}
