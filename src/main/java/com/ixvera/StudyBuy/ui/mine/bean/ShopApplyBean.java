/*
 * Getter-only holder for one shop application; nothing in the class assigns its fields, so each
 * getter returns null until the fields are populated from outside.
 */
package com.ixvera.StudyBuy.ui.mine.bean;

/**
 * 商家入驻申请：店铺名称、联系人、手机号；被拒时的原因
 */
public class ShopApplyBean {

    private String shopName;
    private String contactName;
    private String mobile;
    private String reason;

    public String getShopName() {
        return shopName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReason() {
        return reason;
    }
}
