package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stand-in's state: the catalogue from stubs/data.json (shops, goods with SKUs, categories,
 * banners, videos, ...) and the users with their carts, orders and the rest, all in memory.
 */
public class Store {

    /** The data file, as loaded; answers are computed from it and from the users. */
    public final JsonObject data;
    public final List<User> users = new ArrayList<>();
    /** SMS codes sent, by mobile + event. */
    public final Map<String, String> smsCodes = new HashMap<>();
    final Random random = new Random();
    private long lastId = 1000;

    Store() throws IOException {
        String path = System.getProperty("studybuy.data", "stubs/data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A new id, unique in this run (the data file's ids stay below 1000). */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** Date and time as the app shows them, "yyyy-MM-dd HH:mm:ss". */
    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    /** A list of the data file, e.g. list("goods"). */
    public List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = data.getAsJsonArray(name);
        if (array != null) {
            for (JsonElement element : array) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    /** The element of that list with that "id", or null. */
    public JsonObject find(String name, String id) {
        for (JsonObject item : list(name)) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** Like {@link #find}, refused with "msg" when there is none. */
    public JsonObject get(String name, String id, String msg) {
        JsonObject item = find(name, id);
        if (item == null) {
            throw new ApiException(msg);
        }
        return item;
    }

    public User userByToken(String token) {
        for (User user : users) {
            if (token != null && token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** A new user with that mobile and password, invited by inviterCode ("" for none). */
    public User newUser(String mobile, String password, String inviterCode) {
        User user = new User();
        user.id = nextId();
        user.mobile = mobile;
        user.password = password;
        user.inviterCode = inviterCode;
        user.nickname = "用户" + mobile.substring(Math.max(mobile.length() - 4, 0));
        user.hxId = "hx" + user.id;
        user.hxPassword = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
        user.inviteCode = Integer.toString(100000 + random.nextInt(900000));
        users.add(user);
        return user;
    }

    /** Signs the user in: a new token, which later calls carry. */
    public String login(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }

    /** Gives the user a coupon (type 1-3) or red packet (type 4) of that money, usable for 30 days at checkout. */
    public JsonObject addCoupon(User user, int type, String name, double money) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", nextId());
        coupon.addProperty("type", type);
        coupon.addProperty("couponName", name);
        coupon.addProperty("endTime", time(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000));
        coupon.addProperty("money", money);
        coupon.addProperty("tag", 0);
        user.coupons.add(coupon);
        return coupon;
    }

    /** The SKU of a goods item, refused when it has no such SKU. */
    public JsonObject sku(JsonObject goods, String skuId) {
        for (JsonElement sku : goods.getAsJsonArray("skuList")) {
            if (sku.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                return sku.getAsJsonObject();
            }
        }
        throw new ApiException("请选择规格");
    }

    /** Puts num of that SKU into the user's cart, adding to a line of the same SKU. */
    public JsonObject addToCart(User user, String goodsId, String skuId, int num) {
        JsonObject goods = get("goods", goodsId, "商品不存在");
        sku(goods, skuId);
        for (JsonObject line : user.cart) {
            if (line.get("skuId").getAsString().equals(skuId)) {
                line.addProperty("num", line.get("num").getAsInt() + num);
                return line;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", nextId());
        line.addProperty("goodsId", goodsId);
        line.addProperty("skuId", skuId);
        line.addProperty("shopId", goods.get("shopId").getAsString());
        line.addProperty("num", num);
        line.addProperty("createTime", now());
        user.cart.add(line);
        return line;
    }

    /**
     * Makes an unpaid order (orderStatus 1, to be paid within 30 minutes) of one shop from lines
     * {goodsId, skuId, num}, delivered to the address given (may be null), less the discount.
     * Statuses: 0 cancelled, 1 unpaid, 2 to ship, 3 to receive, 4 to evaluate, 5 done, 6 closed.
     */
    public JsonObject newOrder(User user, List<JsonObject> lines, JsonObject address, double discount) {
        JsonObject order = new JsonObject();
        JsonArray goodsList = new JsonArray();
        double goodsMoney = 0;
        String shopId = null;
        for (JsonObject line : lines) {
            JsonObject goods = get("goods", line.get("goodsId").getAsString(), "商品不存在");
            JsonObject sku = sku(goods, line.get("skuId").getAsString());
            shopId = goods.get("shopId").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("id", nextId());
            item.addProperty("goodsId", goods.get("id").getAsString());
            item.addProperty("skuId", sku.get("id").getAsString());
            item.addProperty("goodsName", goods.get("goodsName").getAsString());
            item.addProperty("picture", goods.get("picture").getAsString());
            item.addProperty("skuName", sku.get("skuName").getAsString());
            item.addProperty("price", sku.get("price").getAsDouble());
            item.addProperty("num", line.get("num").getAsInt());
            item.addProperty("refundStatus", 0);
            goodsList.add(item);
            goodsMoney = cents(goodsMoney + sku.get("price").getAsDouble() * line.get("num").getAsInt());
        }
        JsonObject shop = get("shops", shopId, "店铺不存在");
        double freight = shop.get("freight").getAsDouble();
        long created = System.currentTimeMillis();
        order.addProperty("id", nextId());
        order.addProperty("orderNo", String.valueOf(created) + random.nextInt(10));
        order.addProperty("orderStatus", 1);
        order.addProperty("shopId", shopId);
        order.addProperty("shopName", shop.get("shopName").getAsString());
        order.add("goodsList", goodsList);
        order.addProperty("goodsMoney", goodsMoney);
        order.addProperty("shippingMoney", freight);
        order.addProperty("couponMoney", discount);
        order.addProperty("payMoney", Math.max(cents(goodsMoney + freight - discount), 0));
        order.add("address", address);
        order.addProperty("createTime", time(created));
        order.addProperty("payEndTime", time(created + 30 * 60 * 1000));
        user.orders.add(order);
        return order;
    }

    /** Money rounded to cents. */
    public static double cents(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** Adds to the user's order notices that the order is now in that state, e.g. "已取消". */
    public void orderNotice(User user, JsonObject order, String state) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", nextId());
        notice.addProperty("imgeUrl", order.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("picture").getAsString());
        notice.addProperty("messageTitle", "订单" + state);
        notice.addProperty("messageContent", "您的订单 " + order.get("orderNo").getAsString() + "（" + order.get("shopName").getAsString() + "）" + state + "。");
        notice.addProperty("messageTime", now());
        user.orderNotices.add(notice);
    }
}
