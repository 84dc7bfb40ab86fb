/** Stand-in for Qiyu's Session: one chat with a shop. */
package com.qiyukf.unicorn.api.pop;

public class Session {

    private final String contactId;
    private final String content;
    private final int unreadCount;
    private final long time;

    public Session(String contactId, String content, int unreadCount, long time) {
        this.contactId = contactId;
        this.content = content;
        this.unreadCount = unreadCount;
        this.time = time;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContent() {
        return content;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getTime() {
        return time;
    }
}
