/*
 * Describes one shipping address: receiver name and phone, address parts, a default flag and
 * labels. It is Serializable so it can be passed whole, and ConfirmGoodsBean and LogisticsBean
 * reuse it as their address type.
 */
package com.ixvera.StudyBuy.po;

import java.io.Serializable;

/**
 * 收货地址；defaultFlag "1" 为默认地址，label "1" 家 "2" 公司 "3" 学校，其它标签在 definitionLabel
 */
public class ShippingAddressBean implements Serializable {

    private String id;
    private String reciverName;
    private String reciverTelephone;
    /**
     * areap, areac, areax and detailedAddress are kept as separate parts, and nothing here joins
     * them.
     */
    private String areap;
    private String areac;
    private String areax;
    private String detailedAddress;
    /**
     * Both this and label are strings, so compare them with "1" rather than 1.
     */
    private String defaultFlag;
    private String label;
    /**
     * Read only when label is none of the three fixed codes.
     */
    private String definitionLabel;

    public String getId() {
        return id;
    }

    public String getReciverName() {
        return reciverName;
    }

    public String getReciverTelephone() {
        return reciverTelephone;
    }

    public String getAreap() {
        return areap;
    }

    public String getAreac() {
        return areac;
    }

    public String getAreax() {
        return areax;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public String getLabel() {
        return label;
    }

    public String getDefinitionLabel() {
        return definitionLabel;
    }
}
