/*
 * Carries one order's full detail: status and payment codes, amounts, receiver and address parts,
 * shop information, buyer message and the list of ordered goods. Status, payment type and each
 * item's refund status are int codes whose meanings are given in the field comments, so views
 * branch on those numbers. The money fields are doubles. Each Ordergoodslist item points back to
 * its order through orderid and to a refund record through refundRecordId.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 订单详情
 */
public class MineOrderDetailBean {

    private String id;
    private String orderno;
    /** 0 已取消 1 待付款 2 待发货 3 待收货 4 待评价 5 已完成 6 已关闭 */
    private int orderstatus;
    /**
     * Amount due, kept apart from goodsmoney, remissioncouponmoney and shippingmoney; this class
     * does no arithmetic between them.
     */
    private double paymoney;
    /**
     * Kept as a string, so any countdown to the last pay time has to parse it first.
     */
    private String lastpaytime;
    private String shopname;
    private String shoplogo;
    private String recivername;
    private String recivertelephone;
    /**
     * Together with areac, areax and detailedaddress this makes up the address; nothing here joins
     * the parts.
     */
    private String areap;
    private String areac;
    private String areax;
    private String detailedaddress;
    private double goodsmoney;
    private double remissioncouponmoney;
    private double shippingmoney;
    /**
     * Like every field in this class, it stays null when it is not set.
     */
    private String buyermessage;
    private String createtime;
    /** 1 余额 2 支付宝 3 微信 */
    private int paymenttype;
    /**
     * One entry per product line; each entry carries its own refund state.
     */
    private List<Ordergoodslist> ordergoodslist;

    public String getId() {
        return id;
    }

    public String getOrderno() {
        return orderno;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public double getPaymoney() {
        return paymoney;
    }

    public String getLastpaytime() {
        return lastpaytime;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShoplogo() {
        return shoplogo;
    }

    public String getRecivername() {
        return recivername;
    }

    public String getRecivertelephone() {
        return recivertelephone;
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

    public String getDetailedaddress() {
        return detailedaddress;
    }

    public double getGoodsmoney() {
        return goodsmoney;
    }

    public double getRemissioncouponmoney() {
        return remissioncouponmoney;
    }

    public double getShippingmoney() {
        return shippingmoney;
    }

    public String getBuyermessage() {
        return buyermessage;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getPaymenttype() {
        return paymenttype;
    }

    public List<Ordergoodslist> getOrdergoodslist() {
        return ordergoodslist;
    }

    /**
     * 订单里的一件商品
     */
    public static class Ordergoodslist {
        private String id;
        private String orderid;
        private String goodsid;
        private String goodsname;
        private String goodspicture;
        private String skuname;
        /**
         * The price and num are kept apart, and nothing here multiplies them.
         */
        private double price;
        private int num;
        /** 1 退款中 2 退款失败 3 退款成功，其他为未退款 */
        private int refundstatus;
        /**
         * A string kept next to refundstatus; an item counts as not refunded whenever refundstatus
         * is not 1, 2 or 3, whatever this id holds.
         */
        private String refundRecordId;

        public String getId() {
            return id;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getGoodspicture() {
            return goodspicture;
        }

        public String getSkuname() {
            return skuname;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public int getRefundstatus() {
            return refundstatus;
        }

        public String getRefundRecordId() {
            return refundRecordId;
        }
    }
}
