/*
 * Gson model for one cart line. Only num and choosed can change after parsing, so quantity and
 * selection can be edited locally.
 */
package com.ixvera.StudyBuy.po;

/**
 * 购物车里的一件商品（一个规格）
 */
public class Cartvolist {

    private String id;
    private String goodsName;
    private String picture;
    private String skuName;
    /**
     * The price arrives as text, not a number, and must be parsed before any arithmetic.
     */
    private String price;
    private int num;
    private boolean choosed;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
