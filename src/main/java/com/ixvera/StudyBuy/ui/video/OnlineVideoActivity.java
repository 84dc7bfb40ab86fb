/*
 * Reuses the paged video list under the fixed title 在线实战.
 */
package com.ixvera.StudyBuy.ui.video;

/**
 * 在线实战：所有频道的视频（"channelId" 为空）
 */
public class OnlineVideoActivity extends VideoClassifyActivity {

    @Override
    protected String getTitleName() {
        return "在线实战";
    }
}
