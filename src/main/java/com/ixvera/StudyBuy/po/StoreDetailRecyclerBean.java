/*
 * One page of mall goods. Its nested Records type is a different class from the top-level
 * po.Records used for cart shops, so imports must pick the right one.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 商城商品的一页
 */
public class StoreDetailRecyclerBean {

    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public static class Records {
        private String id;
        private String picture;
        private String goodsName;
        private double promotionPrice;
        /**
         * Kept next to promotionPrice, for example 99.0 beside 59.0; this class does not compare
         * the two.
         */
        private double price;

        public String getId() {
            return id;
        }

        public String getPicture() {
            return picture;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public double getPrice() {
            return price;
        }
    }
}
