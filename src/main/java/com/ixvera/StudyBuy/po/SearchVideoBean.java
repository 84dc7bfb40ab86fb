/*
 * One page of video search results. Each record holds an id, picture, name, introduction, a double
 * value and a tag list.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 搜索视频的一页结果
 */
public class SearchVideoBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String videoPic;
        private String videoName;
        private String videoIntroduction;
        /**
         * A double that this class only stores and returns.
         */
        private double value;
        /**
         * Uses SearchBean's tag type, so video tags carry the same tagName and tagColor fields as
         * product tags.
         */
        private List<SearchBean.TagVOListBean> tags;

        public String getId() {
            return id;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoIntroduction() {
            return videoIntroduction;
        }

        public double getValue() {
            return value;
        }

        public List<SearchBean.TagVOListBean> getTags() {
            return tags;
        }
    }
}
