/*
 * Wraps one page of recommended home goods as a list of RecordsBean, each with an id, name,
 * picture and promotion price, all read through getters only.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 首页热门推荐商品的一页
 */
public class HomeRecommendBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String goodsName;
        private String picture;
        /**
         * A double, so formatting for display happens wherever the value is shown.
         */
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
