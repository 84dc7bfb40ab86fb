/*
 * Getter-only response model of four image strings for the video home sections plus the list of
 * channels.
 */
package com.ixvera.StudyBuy.ui.video.bean;

import java.util.List;

/**
 * 视频首页：四个板块的图片和频道列表
 */
public class ViedeoIconBean {

    private String videoActualIndex;
    private String videoOnlineIndex;
    private String videoTop;
    private String videoThemeIndex;
    private List<ChannelsBean> channels;

    public String getVideoActualIndex() {
        return videoActualIndex;
    }

    public String getVideoOnlineIndex() {
        return videoOnlineIndex;
    }

    public String getVideoTop() {
        return videoTop;
    }

    public String getVideoThemeIndex() {
        return videoThemeIndex;
    }

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    /**
     * One channel, identified by id and shown by channelName.
     */
    public static class ChannelsBean {
        private String id;
        private String channelName;

        public String getId() {
            return id;
        }

        public String getChannelName() {
            return channelName;
        }
    }
}
