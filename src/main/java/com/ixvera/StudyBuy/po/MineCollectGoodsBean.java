/*
 * Describes one collected product: its picture, name, shop, promotion price, buyer count and
 * coloured tags. The tags use the nested TagVOListBean, which is a separate type from SearchBean's
 * tag class even though the fields match.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 收藏的商品
 */
public class MineCollectGoodsBean {

    private String picture;
    private String goodsName;
    private String shopId;
    private String shopName;
    /** "1" 显示 tv_user */
    private String shopType;
    private double promotionPrice;
    /**
     * A plain int count, shown next to the price.
     */
    private int peopleBuy;
    private List<TagVOListBean> tagVOList;

    public String getPicture() {
        return picture;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public int getPeopleBuy() {
        return peopleBuy;
    }

    public List<TagVOListBean> getTagVOList() {
        return tagVOList;
    }

    /**
     * The tag name and colour are both strings, and nothing here checks the format of the colour.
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
