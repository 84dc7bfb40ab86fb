/*
 * One shop in the cart, holding its items in cartvolist. The only field that can be changed is
 * choosed, the shop-level selection state, which is set through setChoosed.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 购物车里的一个店铺及其商品
 */
public class Records {

    private String shopId;
    private String shopName;
    private String shopLogo;
    /**
     * Defaults to false, so a shop starts unselected until setChoosed(true) is called.
     */
    private boolean choosed;
    private List<Cartvolist> cartvolist;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public List<Cartvolist> getCartvolist() {
        return cartvolist;
    }
}
