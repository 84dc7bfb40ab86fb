/*
 * One page of the user's orders. Each record carries the order's id, number, status, payment
 * amount and end time, shop and creation time, and nests its goods lines with picture, name, SKU,
 * price and quantity. There are getters only, with no setters.
 */
package com.ixvera.StudyBuy.ui.mine.bean;

import java.util.List;

/**
 * 我的订单列表（一页）
 */
public class MineOrderBean {

    /**
     * Nothing assigns this field here, so it stays null when the response has no records.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String orderNo;
        /** 0 已取消 1 待付款 2 待发货 3 待收货 4 待评价 5 已完成 6 已关闭 */
        private int orderStatus;
        private double payMoney;
        private String payEndTime;
        private String shopLogo;
        private String shopName;
        private String createTime;
        private int orderNum;
        /**
         * Like records, this stays null when the order has no goods list in the response.
         */
        private List<OrderGoodsListBean> orderGoodsList;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public String getPayEndTime() {
            return payEndTime;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        /**
         * One goods line inside an order, read-only.
         */
        public static class OrderGoodsListBean {
            private String goodsPicture;
            private String goodsName;
            private String skuName;
            private double price;
            private int num;

            public String getGoodsPicture() {
                return goodsPicture;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSkuName() {
                return skuName;
            }

            public double getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
