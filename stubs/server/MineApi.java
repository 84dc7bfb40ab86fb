/*
 * Registers the "mine" routes, most of which read or append to lists held on the calling User and
 * give them newest first by reversing insertion order. Exchangeable coupons are worked out on each
 * call from friends, which scans the users for this user's invite code and counts their orders
 * with status 4 or 5; exchange then records the coupon id and adds a coupon through the store.
 * Form routes take every named parameter as required, and applyInfo returns a copy of the stored
 * shop application with the reason added.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The "mine" lists and forms: wallet records, watch history, collected goods, invited friends, the welfare-centre coupons, the user's coupons, help and feedback, IP complaints and the shop application. */
class MineApi {

    static void register() {
        StubServer.route("api/wallet/records", call -> newestFirst(call.user().walletRecords));
        StubServer.route("api/user/playRecords", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : newestFirst(call.user().playRecords)) {
                JsonObject video = call.store.find("videos", record.get("videoId").getAsString());
                if (video != null) {
                    JsonObject row = new JsonObject();
                    row.add("videoName", video.get("videoName"));
                    row.add("videoPic", video.get("videoPic"));
                    row.add("createTime", record.get("createTime"));
                    rows.add(row);
                }
            }
            return rows;
        });
        StubServer.route("api/collect/goodsList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            List<String> ids = new ArrayList<>(call.user().collectGoods);
            Collections.reverse(ids);
            for (String id : ids) {
                JsonObject goods = call.store.find("goods", id);
                if (goods == null) {
                    continue;
                }
                JsonObject shop = call.store.find("shops", goods.get("shopId").getAsString());
                JsonObject row = new JsonObject();
                for (String key : new String[]{"picture", "goodsName", "shopId", "promotionPrice", "tagVOList"}) {
                    row.add(key, goods.get(key));
                }
                row.add("shopName", shop.get("shopName"));
                row.add("shopType", shop.get("shopType"));
                row.add("peopleBuy", goods.get("sales"));
                rows.add(row);
            }
            return rows;
        });
        StubServer.route("api/user/inviteFriends", call -> friends(call.store, call.user()));
        StubServer.route("api/coupon/exchangeList", call -> coupons(call.store, call.user()));
        StubServer.route("api/coupon/exchange", call -> {
            User user = call.user();
            String id = call.required("id");
            for (JsonObject coupon : coupons(call.store, user)) {
                if (coupon.get("id").getAsString().equals(id)) {
                    if (!coupon.get("isExchange").getAsString().equals("1")) {
                        throw new ApiException(user.exchangeCoupons.contains(id) ? "已兑换过该券" : "未满足兑换条件");
                    }
                    user.exchangeCoupons.add(id);
                    call.store.addCoupon(user, 1, coupon.get("name").getAsString(), coupon.get("money").getAsDouble());
                    call.msg = "兑换成功";
                    return null;
                }
            }
            throw new ApiException("优惠券不存在");
        });
        StubServer.route("api/coupon/list", call -> CartApi.coupons(call.user()));
        StubServer.route("api/help/list", call -> call.store.list("helps"));
        StubServer.route("api/feedback/add", call -> {
            call.user().feedbacks.add(call.required("content"));
            call.msg = "感谢您的反馈";
            return null;
        });
        StubServer.route("api/complaint/intellectualProperty", call -> {
            call.user().ipComplaints.add(form(call, "goodsName", "content", "mobile"));
            call.msg = "投诉已提交";
            return null;
        });
        // Refusing ("-1" with applyShopReason) or approving ("2") is seller-side: only a test does it.
        StubServer.route("api/shop/apply", call -> {
            User user = call.user();
            user.shopApply = form(call, "shopName", "contactName", "mobile");
            user.applyShopStatus = "1";
            user.applyShopReason = "";
            call.msg = "申请已提交，请等待审核";
            return null;
        });
        StubServer.route("api/shop/applyInfo", call -> {
            User user = call.user();
            if (user.shopApply == null) {
                throw new ApiException("还没有入驻申请");
            }
            JsonObject info = user.shopApply.deepCopy();
            info.addProperty("reason", user.applyShopReason);
            return info;
        });
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** The users registered with this user's invite code, newest first, with their finished (received) orders. */
    private static List<JsonObject> friends(Store store, User user) {
        List<JsonObject> rows = new ArrayList<>();
        for (User friend : store.users) {
            if (!friend.inviterCode.equals(user.inviteCode)) {
                continue;
            }
            int finished = 0;
            for (JsonObject order : friend.orders) {
                int status = order.get("orderStatus").getAsInt();
                if (status == 4 || status == 5) {
                    finished++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("createTime", Store.time(friend.registerTime));
            row.addProperty("nickname", friend.nickname);
            row.addProperty("avatar", friend.avatar);
            row.addProperty("finishNum", finished);
            rows.add(0, row);
        }
        return rows;
    }

    /** The catalogue; a coupon can be exchanged once, when needNum invited friends have finished an order. */
    private static List<JsonObject> coupons(Store store, User user) {
        int done = 0;
        for (JsonObject friend : friends(store, user)) {
            if (friend.get("finishNum").getAsInt() > 0) {
                done++;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject coupon : store.list("exchangeCoupons")) {
            JsonObject row = coupon.deepCopy();
            boolean can = done >= coupon.get("needNum").getAsInt() && !user.exchangeCoupons.contains(coupon.get("id").getAsString());
            row.addProperty("isExchange", can ? "1" : "0");
            rows.add(row);
        }
        return rows;
    }

    /** The named parameters, each required, as one object. */
    private static JsonObject form(Call call, String... names) {
        JsonObject form = new JsonObject();
        for (String name : names) {
            form.addProperty(name, call.required(name));
        }
        return form;
    }
}
