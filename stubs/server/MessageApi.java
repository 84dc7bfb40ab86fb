/*
 * Serves data.json's shared notices as type 1 and the user's order notices as type 2, sorted
 * newest first by messageTime; noticeList adds what it returns to the user's readNotices, against
 * which list and unreadCount count.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Notices: type 1 system (data.json "notices", for everyone), type 2 the caller's order notices; read per user. */
class MessageApi {

    static void register() {
        StubServer.route("api/message/list", call -> {
            User user = call.user();
            JsonArray titles = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                List<JsonObject> notices = notices(call.store, user, type);
                if (notices.isEmpty()) {
                    continue;
                }
                JsonObject title = new JsonObject();
                title.addProperty("type", type);
                title.addProperty("lastTitle", notices.get(0).get("messageTitle").getAsString());
                title.addProperty("lastTime", notices.get(0).get("messageTime").getAsString());
                title.addProperty("unreadNum", unread(user, notices));
                titles.add(title);
            }
            return titles;
        });
        // The notices of one type, newest first; from now on they count as read.
        StubServer.route("api/message/noticeList", call -> {
            User user = call.user();
            int type = call.intParam("type", 0);
            if (type != 1 && type != 2) {
                throw new ApiException("没有这类消息");
            }
            List<JsonObject> notices = notices(call.store, user, type);
            for (JsonObject notice : notices) {
                user.readNotices.add(notice.get("id").getAsString());
            }
            return notices;
        });
        StubServer.route("api/message/unreadCount", call -> {
            User user = call.user();
            return unread(user, notices(call.store, user, 1)) + unread(user, notices(call.store, user, 2));
        });
    }

    /** The notices of that type the user sees, newest first. */
    private static List<JsonObject> notices(Store store, User user, int type) {
        List<JsonObject> notices = new ArrayList<>(type == 1 ? store.list("notices") : user.orderNotices);
        Collections.reverse(notices);
        notices.sort(Comparator.comparing((JsonObject notice) -> notice.get("messageTime").getAsString()).reversed());
        return notices;
    }

    private static int unread(User user, List<JsonObject> notices) {
        int unread = 0;
        for (JsonObject notice : notices) {
            if (!user.readNotices.contains(notice.get("id").getAsString())) {
                unread++;
            }
        }
        return unread;
    }
}
