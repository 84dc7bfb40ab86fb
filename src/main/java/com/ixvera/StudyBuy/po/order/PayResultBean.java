/*
 * Holds the result of starting a payment: an Alipay order string, a set of WeChat Pay parameters
 * and the amount due.
 */
package com.ixvera.StudyBuy.po.order;

/**
 * 发起支付的结果：支付宝的订单串、微信的支付参数、应付金额
 */
public class PayResultBean {

    private String aliMsg;
    private WechatMsgBean wechatMsg;
    /**
     * A double kept apart from both payment payloads.
     */
    private double payMoney;

    public String getAliMsg() {
        return aliMsg;
    }

    public WechatMsgBean getWechatMsg() {
        return wechatMsg;
    }

    public double getPayMoney() {
        return payMoney;
    }

    /**
     * Holds the fields a WeChat Pay app request needs. All of them are strings, the timestamp
     * included, so none are converted here.
     */
    public static class WechatMsgBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
