/** Stand-in for YCVideoPlayer's VideoPlayer: no renderer here; keeps url, headers, state and a position that runs while playing. */
package org.yczbj.ycvideoplayerlib.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

import java.util.Map;

public class VideoPlayer extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private String url;
    private Map<String, String> headers;
    private int playerType;
    private VideoPlayerController controller;
    private int state = STATE_IDLE;
    // 已播放的毫秒数（不含当前这段播放）
    private long positionMs;
    private long playingSince;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(VideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * This only sets the state and makes this the manager's current player. YCVideoPlayer instead
     * opens the url with the headers, and there the player type matters; here the player type set
     * above is never read.
     */
    public void start() {
        if (state == STATE_PLAYING) {
            return;
        }
        state = STATE_PLAYING;
        playingSince = SystemClock.uptimeMillis();
        VideoPlayerManager.instance().setCurrentVideoPlayer(this);
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            positionMs = getCurrentPosition();
            state = STATE_PAUSED;
        }
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public long getCurrentPosition() {
        if (state == STATE_PLAYING) {
            return positionMs + SystemClock.uptimeMillis() - playingSince;
        }
        return positionMs;
    }

    public void release() {
        state = STATE_IDLE;
        positionMs = 0;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }
}
