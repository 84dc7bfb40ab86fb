/** Stand-in for Qiyu's POPManager: the chat sessions opened in this process, newest first. */
package com.qiyukf.unicorn.api.pop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class POPManager {

    /**
     * Sessions exist only in this process's memory and appear only through openSession and
     * receiveMessage, not from the library's chat service.
     */
    private static final LinkedList<Session> sessions = new LinkedList<>();
    private static final Map<String, ShopInfo> shops = new HashMap<>();

    private POPManager() {
    }

    public static synchronized List<Session> getSessionList() {
        return new ArrayList<>(sessions);
    }

    public static synchronized ShopInfo getShopInfo(String contactId) {
        return shops.get(contactId);
    }

    /** 打开会话：更新商家信息，并把会话移到最前。 */
    public static synchronized void openSession(String contactId, String name, String avatar, long time) {
        Session old = remove(contactId);
        sessions.addFirst(new Session(contactId, old == null ? "" : old.getContent(), 0, time));
        shops.put(contactId, new ShopInfo(name, avatar));
    }

    /** 商家发来一条消息（会话须已打开）：成为最后一条消息，未读数加一，会话移到最前。 */
    public static synchronized void receiveMessage(String contactId, String content, long time) {
        Session old = remove(contactId);
        if (old == null) {
            throw new IllegalStateException("no session with " + contactId);
        }
        sessions.addFirst(new Session(contactId, content, old.getUnreadCount() + 1, time));
    }

    private static Session remove(String contactId) {
        for (Session s : sessions) {
            if (s.getContactId() == null ? contactId == null : s.getContactId().equals(contactId)) {
                sessions.remove(s);
                return s;
            }
        }
        return null;
    }

    public static synchronized void clearSessions() {
        sessions.clear();
        shops.clear();
    }
}
