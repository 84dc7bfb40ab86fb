/*
 * One page of refund and after-sales records. Each record holds its id and order goods id, a
 * status code string, the shop, the goods line with picture, name, SKU, price and quantity, the
 * refund amount and reason, and the creation time.
 */
package com.ixvera.StudyBuy.ui.mine.bean;

import java.util.List;

/**
 * 退款/售后记录（一页）
 */
public class RefundListBean {

    /**
     * Nothing assigns this field here, so it stays null when the response has no records.
     */
    private List<RecorBean> records;

    public List<RecorBean> getRecords() {
        return records;
    }

    public static class RecorBean {
        private String id;
        /**
         * Identifies the order goods line the refund belongs to, kept separate from the refund's
         * own id.
         */
        private String orderGoodsId;
        /** "1" 申请中 "2" 退款失败 "3" 退款成功 "4" 已撤销 "5" 待卖家审核 "6" 待寄回 "7" 待卖家收货 "8" 待卖家退款 */
        private String refundStatus;
        private String shopLogo;
        private String shopName;
        private String goodsPicture;
        private String goodsName;
        private String skuName;
        private String createTime;
        private double refundMoney;
        private double price;
        private int num;
        private String refundReason;

        public String getId() {
            return id;
        }

        public String getOrderGoodsId() {
            return orderGoodsId;
        }

        /**
         * The status is a string code, so compare it with equals, for example "3" and not 3.
         */
        public String getRefundStatus() {
            return refundStatus;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public String getGoodsPicture() {
            return goodsPicture;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getRefundMoney() {
            return refundMoney;
        }

        public double getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public String getRefundReason() {
            return refundReason;
        }
    }
}
