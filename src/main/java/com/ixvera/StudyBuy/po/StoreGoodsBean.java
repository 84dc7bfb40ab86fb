/*
 * Holds one shop's detail: identity, logo, type, number, open time, intro, customer service group,
 * goods and collect counts, and whether the user has collected the shop. isCollection is an int
 * flag and not a boolean, so checks compare it with 0 or 1.
 */
package com.ixvera.StudyBuy.po;

/**
 * 店铺详情
 */
public class StoreGoodsBean {

    private String id;
    private String shopLogo;
    private String shopName;
    private String shopType;
    /**
     * A string, so it keeps any leading zeros.
     */
    private String shopNo;
    private String shopCreateTime;
    private String shopIntro;
    /** 客服分组，空时店铺没有客服 */
    private String groupId;
    private int goodsCount;
    /**
     * A count of collects, separate from the user's own 0/1 isCollection flag.
     */
    private int shopCollect;
    /** 0 未收藏，1 已收藏 */
    private int isCollection;

    public String getId() {
        return id;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getShopCreateTime() {
        return shopCreateTime;
    }

    public String getShopIntro() {
        return shopIntro;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getShopCollect() {
        return shopCollect;
    }

    public int getIsCollection() {
        return isCollection;
    }
}
