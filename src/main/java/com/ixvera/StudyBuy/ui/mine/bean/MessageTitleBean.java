/*
 * Read-only summary of one message category: its type, the title and time of its last message, and
 * its unread count.
 */
package com.ixvera.StudyBuy.ui.mine.bean;

/**
 * 消息分类摘要：type 1 系统通知、2 订单消息；最后一条的标题和时间，未读数
 */
public class MessageTitleBean {

    private int type;
    private String lastTitle;
    private String lastTime;
    private int unreadNum;

    public int getType() {
        return type;
    }

    public String getLastTitle() {
        return lastTitle;
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}
