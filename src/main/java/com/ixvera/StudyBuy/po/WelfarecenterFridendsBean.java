/*
 * One invited friend: registration time, nickname, avatar and finished order count. finishNum is
 * an int, and the other fields are strings read through getters.
 */
package com.ixvera.StudyBuy.po;

/**
 * 邀请的好友：注册时间、昵称、头像、完成订单数
 */
public class WelfarecenterFridendsBean {

    private String createTime;
    private String nickname;
    private String avatar;
    private int finishNum;

    public String getCreateTime() {
        return createTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFinishNum() {
        return finishNum;
    }
}
