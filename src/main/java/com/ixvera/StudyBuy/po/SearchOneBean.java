/*
 * Describes a shop that matches a search: id, logo, name, type, goods count and collect count.
 * SearchStoreBean.RecordsBean extends it without adding any members, so any field change here
 * reaches both.
 */
package com.ixvera.StudyBuy.po;

/**
 * 名称匹配搜索词的店铺
 */
public class SearchOneBean {

    private String id;
    private String shopLogo;
    private String shopName;
    private String shopType;
    private int goodsCount;
    private int shopCollect;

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

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getShopCollect() {
        return shopCollect;
    }
}
