/** Stand-in for Qiyu's POPManager: the chat sessions opened in this process, newest first. */
package com.qiyukf.unicorn.api.pop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class POPManager {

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
        for (Session s : sessions) {
            if (s.getContactId() == null ? contactId == null : s.getContactId().equals(contactId)) {
                sessions.remove(s);
                break;
            }
        }
        sessions.addFirst(new Session(contactId, "", 0, time));
        shops.put(contactId, new ShopInfo(name, avatar));
    }

    public static synchronized void clearSessions() {
        sessions.clear();
        shops.clear();
    }
}
