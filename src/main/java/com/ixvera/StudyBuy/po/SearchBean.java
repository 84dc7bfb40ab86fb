/*
 * One page of product search results. Each RecordsBean carries an id, picture, type, name,
 * promotion price, regular price and a tag list. TagVOListBean is also the tag type of
 * SearchVideoBean, so changing it affects both.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 搜索商品的一页结果
 */
public class SearchBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String picture;
        /**
         * An int code; this class gives no meaning to its values.
         */
        private int goodsType;
        private String goodsName;
        /**
         * Kept next to promotionPrice, for example 19.9 beside 9.9; this class does not compare
         * the two.
         */
        private double promotionPrice;
        private double price;
        /**
         * Typed with the TagVOListBean declared below, and not with the tag class in
         * MineCollectGoodsBean.
         */
        private List<TagVOListBean> tagVOList;

        public String getId() {
            return id;
        }

        public String getPicture() {
            return picture;
        }

        public int getGoodsType() {
            return goodsType;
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

        public List<TagVOListBean> getTagVOList() {
            return tagVOList;
        }
    }

    /**
     * Holds a tag name and colour as strings; SearchVideoBean.RecordsBean reuses this type for its
     * tags.
     */
    public static class TagVOListBean {
        private String tagName;
        private String tagColor;

        public String getTagName() {
            return tagName;
        }

        public String getTagColor() {
            return tagColor;
        }
    }
}
