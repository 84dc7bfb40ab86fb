/*
 * Getter-only model of a video detail response: one video, its linked goods, and a list of
 * recommended videos. The recommended list reuses VideoBean, so each entry has the same fields as
 * the main video.
 */
package com.ixvera.StudyBuy.ui.video.bean;

import java.util.List;

/**
 * 视频详情：视频本身、相关图书和推荐视频
 */
public class VideoDetailBean {

    private VideoBean video;
    private List<GoodsListBean> goodsList;
    private List<VideoBean> recommendsVideoList;

    public VideoBean getVideo() {
        return video;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<VideoBean> getRecommendsVideoList() {
        return recommendsVideoList;
    }

    /**
     * Used both for the main video and for each recommended video.
     */
    public static class VideoBean {
        private String id;
        private String videoName;
        private String videoPic;
        private String videoUrl;
        private String videoIntroduction;
        /**
         * Held as a double; display formatting such as ArithUtils.saveSecond rounds it to two
         * places.
         */
        private double value;
        private int playNum;

        public String getId() {
            return id;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoIntroduction() {
            return videoIntroduction;
        }

        public double getValue() {
            return value;
        }

        public int getPlayNum() {
            return playNum;
        }
    }

    /**
     * Each row is also the item type of the related-books grid, whose taps pass id on as goods_id.
     */
    public static class GoodsListBean {
        private String id;
        private String goodsName;
        private String picture;
        private double promotionPrice;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPicture() {
            return picture;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }
    }
}
