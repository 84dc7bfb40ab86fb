/*
 * Plain data holder for one chat list row. ChatMessageAdapter reads its header, title, content,
 * time and unread count to draw the row.
 */
package com.ixvera.StudyBuy.ui.mine.bean;

/**
 * 聊天列表的一行：商家头像、名称、最后一条消息、时间、未读数
 */
public class ChatMessageBean {

    private String id;
    /**
     * Image path that is turned into a full URL by NetUrlUtils.createPhotoUrl before loading.
     */
    private String header;
    private String title;
    private String content;
    /**
     * Kept as text and shown as it is, with no parsing or formatting.
     */
    private String time;
    /**
     * An unread count of 0 or below hides the badge in ChatMessageAdapter.
     */
    private int unread;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
