/*
 * Records one balance change. The amount is a double in changeMoney, and the sign string holds the
 * direction separately.
 */
package com.ixvera.StudyBuy.po;

/**
 * 一条余额变动：标题、时间、金额、符号 "+"/"-"
 */
public class MyWalletBean {

    private String title;
    private String createTime;
    private double changeMoney;
    private String sign;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getChangeMoney() {
        return changeMoney;
    }

    public String getSign() {
        return sign;
    }
}
