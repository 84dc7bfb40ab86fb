/*
 * Registers the home-tab routes, answering from the store's data.json sections and its users: top
 * builds tabs from the first-level categories and a centre list looked up by id across all three
 * category levels, recommendList and videoRecommends keep items whose recommend flag is set, and
 * redPacket and getNewMystical work from the new-user days left since registration, getNewMystical
 * drawing a random configured amount and adding it as a coupon.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home tab: top data, recommended goods and videos, the new user's red packets (data.json home, categories, goods, videos, redPacket). */
class HomeApi {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    static void register() {
        // Banners, hot words and shopping image as configured; tabs = the first-level categories;
        // centre = the configured categories (of any level) with their short names.
        StubServer.route("api/home/top", call -> {
            JsonObject home = call.store.data.getAsJsonObject("home");
            JsonObject top = new JsonObject();
            for (String key : new String[]{"bannerList", "topSearchList", "shoppingImg"}) {
                top.add(key, home.get(key));
            }
            JsonArray tabs = new JsonArray();
            Map<String, JsonObject> byId = new HashMap<>();
            for (JsonObject first : call.store.list("categories")) {
                tabs.add(category(first, 1));
                byId.put(first.get("id").getAsString(), category(first, 1));
                for (JsonElement second : first.getAsJsonObject("rightData").getAsJsonArray("childs")) {
                    byId.put(second.getAsJsonObject().get("id").getAsString(), category(second.getAsJsonObject(), 2));
                    for (JsonElement child : second.getAsJsonObject().getAsJsonArray("childs")) {
                        byId.put(child.getAsJsonObject().get("id").getAsString(), category(child.getAsJsonObject(), 3));
                    }
                }
            }
            JsonArray center = new JsonArray();
            JsonArray ids = home.getAsJsonArray("centerCategoryList");
            for (int i = 0; i < ids.size(); i++) {
                JsonObject item = byId.get(ids.get(i).getAsString());
                item.add("shortName", home.getAsJsonArray("centerShortNames").get(i));
                center.add(item);
            }
            top.add("topCategoryList", tabs);
            top.add("centerCategoryList", center);
            return top;
        });
        StubServer.route("api/home/recommendList", call -> call.page(recommended(call.store.list("goods"))));
        StubServer.route("api/home/videoRecommends", call -> recommended(call.store.list("videos")));
        // A guest sees the new-user offer unopened; a user's days count from registration.
        StubServer.route("api/home/redPacket", call -> {
            JsonObject config = call.store.data.getAsJsonObject("redPacket");
            User user = call.optionalUser();
            int daysLeft = user == null ? 0 : daysLeft(config, user);
            boolean newUser = user == null || daysLeft > 0;
            int invited = 0;
            for (User other : call.store.users) {
                if (user != null && user.inviteCode.equals(other.inviterCode)) {
                    invited++;
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("lastTimeDay", daysLeft);
            bean.addProperty("newFreight", newUser ? config.get("newFreight").getAsInt() : 0);
            bean.addProperty("newMystical", newUser && (user == null || user.mysticalMoney.isEmpty()) ? 1 : 0);
            bean.addProperty("newMysticalMoney", user == null ? "" : user.mysticalMoney);
            bean.addProperty("shareMoney", invited * config.get("shareMoney").getAsInt());
            bean.addProperty("hasShareMoney", config.get("shareMoney").getAsInt() > 0 ? 1 : 0);
            for (String key : new String[]{"redPacketMoney", "shareRedPacketImg", "shareRedPacketTitle", "shareServiceRegulations"}) {
                bean.add(key, config.get(key));
            }
            return bean;
        });
        // Opens the mystery red packet once, within the new-user days: one of the configured amounts.
        StubServer.route("api/home/getNewMystical", call -> {
            User user = call.user();
            JsonObject config = call.store.data.getAsJsonObject("redPacket");
            if (!user.mysticalMoney.isEmpty()) {
                throw new ApiException("您已领取过神秘红包");
            }
            if (daysLeft(config, user) == 0) {
                throw new ApiException("新人红包已过期");
            }
            JsonArray moneys = config.getAsJsonArray("newMysticalMoney");
            user.mysticalMoney = moneys.get(call.store.random.nextInt(moneys.size())).getAsString();
            call.store.addCoupon(user, 4, "新人神秘红包", Double.parseDouble(user.mysticalMoney));
            JsonObject bean = new JsonObject();
            bean.addProperty("money", user.mysticalMoney);
            return bean;
        });
    }

    private static JsonObject category(JsonObject category, int level) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "categoryName", "categoryPic"}) {
            item.add(key, category.get(key));
        }
        item.addProperty("level", level);
        return item;
    }

    private static List<JsonObject> recommended(List<JsonObject> all) {
        List<JsonObject> recommended = new ArrayList<>();
        for (JsonObject item : all) {
            if (item.get("recommend").getAsBoolean()) {
                recommended.add(item);
            }
        }
        return recommended;
    }

    /** Days of the new-user offer left: newUserDays less the whole days since registration, at least 0. */
    private static int daysLeft(JsonObject config, User user) {
        return (int) Math.max(config.get("newUserDays").getAsInt() - (System.currentTimeMillis() - user.registerTime) / DAY, 0);
    }
}
