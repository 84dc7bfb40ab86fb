/*
 * Holds one notice's image, title, content and time. All four are strings, so no date parsing
 * happens here and the time is shown as it is stored.
 */
package com.ixvera.StudyBuy.po;

/**
 * 一条通知：图片、标题、内容、时间
 */
public class MessageCenterChatBean {

    private String imgeUrl;
    private String messageTitle;
    private String messageContent;
    private String messageTime;

    public String getImgeUrl() {
        return imgeUrl;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageTime() {
        return messageTime;
    }
}
