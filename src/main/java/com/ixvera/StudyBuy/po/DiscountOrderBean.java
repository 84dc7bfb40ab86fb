/*
 * Gson model of one coupon or red packet offered at checkout. Server fields are read-only. Only
 * isChecked holds the user's local choice; it is transient, so Gson skips it both when reading and
 * when writing.
 */
package com.ixvera.StudyBuy.po;

/**
 * 下单可用的优惠券（type 1-3）和红包（type 4）；disabled 1 为不可使用
 */
public class DiscountOrderBean {

    private String id;
    private int type;
    private String couponName;
    private String endTime;
    /**
     * Stored as a double, so a sum of several amounts can carry binary rounding error.
     */
    private double money;
    private int tag;
    private int disabled;
    private int checked;
    private boolean profitSelect;
    /** 本次下单选中（本地） */
    private transient boolean isChecked;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getMoney() {
        return money;
    }

    public int getTag() {
        return tag;
    }

    public int getDisabled() {
        return disabled;
    }

    public int getChecked() {
        return checked;
    }

    public boolean isProfitSelect() {
        return profitSelect;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
