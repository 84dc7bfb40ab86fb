/*
 * Read-only profile of a user. It holds the avatar, nickname and mobile, the distribution flag and
 * QR code, the shop application status, and the payment-password and video-permission flags.
 */
package com.ixvera.StudyBuy.ui.mine.bean;

/**
 * 个人资料
 */
public class PersonDataBean {

    private String avatar;
    private String nickname;
    private String mobile;
    /** 1 开通了分销 */
    private int distribution;
    /** 入驻申请："1" 审核中 "-1" 失败 "2" 已开店 */
    private String applyShopStatus;
    private String distributionQrcode;
    /** 支付密码："0" 未设置 "1" 已设置 */
    private String isSetPayPassword;
    /** 视频权限："1" 有 "0" 无 */
    private String videoPermissions;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * This flag is an int, unlike the string flags, so checks compare it with 1 and not "1".
     */
    public int getDistribution() {
        return distribution;
    }

    /**
     * The status is text such as "-1", so compare it with equals and not numerically.
     */
    public String getApplyShopStatus() {
        return applyShopStatus;
    }

    public String getDistributionQrcode() {
        return distributionQrcode;
    }

    public String getIsSetPayPassword() {
        return isSetPayPassword;
    }

    public String getVideoPermissions() {
        return videoPermissions;
    }
}
