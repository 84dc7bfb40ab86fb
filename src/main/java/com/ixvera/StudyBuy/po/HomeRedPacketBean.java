/*
 * Holds the new-user red packet state for the home page. Int flags decide which parts show or are
 * still available, while the amounts, rules text and share image and title are kept as strings.
 */
package com.ixvera.StudyBuy.po;

/**
 * 首页新人红包
 */
public class HomeRedPacketBean {

    private String shareServiceRegulations;
    /** 新人活动剩余天数 */
    private int lastTimeDay;
    /** 新人运费券，0 为已领取 */
    private int newFreight;
    /**
     * Every amount here is text, and this class does no arithmetic on any of them.
     */
    private String shareMoney;
    private String redPacketMoney;
    /** 1 神秘红包未开启 */
    private int newMystical;
    private String newMysticalMoney;
    /** 1 显示分享赚钱 */
    private int hasShareMoney;
    /**
     * The share image and title are used together with shareMoney when hasShareMoney is 1.
     */
    private String shareRedPacketImg;
    private String shareRedPacketTitle;

    public String getShareServiceRegulations() {
        return shareServiceRegulations;
    }

    public int getLastTimeDay() {
        return lastTimeDay;
    }

    public int getNewFreight() {
        return newFreight;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public int getNewMystical() {
        return newMystical;
    }

    public String getNewMysticalMoney() {
        return newMysticalMoney;
    }

    public int getHasShareMoney() {
        return hasShareMoney;
    }

    public String getShareRedPacketImg() {
        return shareRedPacketImg;
    }

    public String getShareRedPacketTitle() {
        return shareRedPacketTitle;
    }
}
