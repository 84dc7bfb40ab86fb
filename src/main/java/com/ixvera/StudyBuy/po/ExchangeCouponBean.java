/*
 * Gson model of an exchangeable coupon. Both flags are strings, so compare them with "1".equals
 * rather than as numbers or booleans.
 */
package com.ixvera.StudyBuy.po;

/**
 * 可兑换的优惠券
 */
public class ExchangeCouponBean {

    private String id;
    private String name;
    private String serviceRegulations;
    /** "1" 组合券 */
    private String isCombination;
    /** "1" 可兑换 */
    private String isExchange;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getServiceRegulations() {
        return serviceRegulations;
    }

    public String getIsCombination() {
        return isCombination;
    }

    public String getIsExchange() {
        return isExchange;
    }
}
