/*
 * Carries what order confirmation shows: goods grouped by shop, usable coupons and red packets as
 * DiscountOrderBean, the address typed as ShippingAddressBean, and the freight. The quantity of
 * each CartListBean item can be changed in place through setNum, the only setter in the file, so
 * quantity edits are stored in this object.
 */
package com.ixvera.StudyBuy.po.order;

import com.ixvera.StudyBuy.po.DiscountOrderBean;
import com.ixvera.StudyBuy.po.ShippingAddressBean;

import java.util.List;

/**
 * 确认订单：按店铺分组的商品、可用的优惠券和红包、默认收货地址、运费
 */
public class ConfirmGoodsBean {

    private List<ShopListBean> shopList;
    /**
     * Coupons and red packets share the DiscountOrderBean type in one list.
     */
    private List<DiscountOrderBean> couponList;
    private ShippingAddressBean address;
    /**
     * Held once at the top level rather than per shop.
     */
    private double freight;

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public List<DiscountOrderBean> getCouponList() {
        return couponList;
    }

    public ShippingAddressBean getAddress() {
        return address;
    }

    public double getFreight() {
        return freight;
    }

    /**
     * One shop group with its name, logo and the items bought from it.
     */
    public static class ShopListBean {

        private String shopName;
        private String shopLogo;
        private List<CartListBean> cartList;

        public String getShopName() {
            return shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        /**
         * id 为购物车条目 id（立即购买时为空）
         */
        public static class CartListBean {

            /**
             * id, goodsId and skuId have no getters; only the name, picture, sku name, price and
             * num can be read.
             */
            private String id;
            private String goodsId;
            private String skuId;
            private String goodsName;
            private String picture;
            private String skuName;
            private double price;
            private int num;

            public String getGoodsName() {
                return goodsName;
            }

            public String getPicture() {
                return picture;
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

            /**
             * Changes the quantity on this object directly, so any total worked out from it has to
             * be recomputed afterwards.
             */
            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
