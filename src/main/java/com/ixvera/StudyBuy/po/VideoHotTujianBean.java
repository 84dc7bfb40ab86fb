/*
 * One page of hot recommended videos for the video home, where each record has an id, picture,
 * name and an int play count.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 视频首页热门推荐的一页
 */
public class VideoHotTujianBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String videoPic;
        private String videoName;
        /**
         * An int, so it cannot hold counts above Integer.MAX_VALUE.
         */
        private int playNum;

        public String getId() {
            return id;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public String getVideoName() {
            return videoName;
        }

        public int getPlayNum() {
            return playNum;
        }
    }
}
