/*
 * Gathers the data for the home page top section: banners, top category tabs, hot search words, a
 * centre category list and one shopping image. The top and centre lists share the
 * TopCategoryListBean type, so any change to that class affects both lists. Each banner carries a
 * link type string that decides how its link is read.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 首页顶部数据：轮播、分类标签、热搜词、中间分类、商场图
 */
public class HomeTopBean {

    private List<BannerListBean> bannerList;
    private List<TopCategoryListBean> topCategoryList;
    private List<String> topSearchList;
    private List<TopCategoryListBean> centerCategoryList;
    private String shoppingImg;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<TopCategoryListBean> getTopCategoryList() {
        return topCategoryList;
    }

    public List<String> getTopSearchList() {
        return topSearchList;
    }

    public List<TopCategoryListBean> getCenterCategoryList() {
        return centerCategoryList;
    }

    public String getShoppingImg() {
        return shoppingImg;
    }

    /**
     * One banner: the image plus a link whose meaning depends on linkType.
     */
    public static class BannerListBean {
        private String imgUrl;
        // 1 商品 2 视频 3 H5
        private String linkType;
        /**
         * Read together with linkType, for example a goods id when linkType is "1".
         */
        private String link;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * 分类（顶部标签与中间分类共用）
     */
    public static class TopCategoryListBean {
        private String id;
        private String categoryName;
        private String categoryPic;
        /**
         * Can be set through setLevel, but this class gives no getter for it.
         */
        private int level;
        private String shortName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryPic() {
            return categoryPic;
        }

        public void setCategoryPic(String categoryPic) {
            this.categoryPic = categoryPic;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getShortName() {
            return shortName;
        }
    }
}
