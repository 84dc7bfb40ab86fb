package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The cart (list by shop, quantity, delete), delivery addresses, and checkout (preview, submit). */
class CartApi {

    private static final String[] ADDRESS_FIELDS = {"reciverName", "reciverTelephone", "areap", "areac", "areax",
            "detailedAddress", "defaultFlag", "label", "definitionLabel"};

    static void register() {
        StubServer.route("api/cart/list", call -> {
            List<JsonObject> lines = new ArrayList<>(call.user().cart);
            Collections.reverse(lines);
            JsonObject cart = new JsonObject();
            cart.add("records", byShop(call.store, lines, "cartvolist"));
            return cart;
        });
        StubServer.route("api/cart/edit", call -> {
            JsonObject line = cartLine(call, call.required("id"));
            line.addProperty("num", num(call.intParam("num", 0)));
            return null;
        });
        StubServer.route("api/cart/deleteBatch", call -> {
            List<String> ids = Arrays.asList(call.required("ids").split(","));
            call.user().cart.removeIf(line -> ids.contains(line.get("id").getAsString()));
            call.msg = "删除成功";
            return null;
        });
        StubServer.route("api/address/add", call -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", call.store.nextId());
            call.user().addresses.add(address);
            fill(call, address);
            call.msg = "添加成功";
            return address;
        });
        StubServer.route("api/address/update", call -> {
            JsonObject address = address(call, call.required("id"));
            fill(call, address);
            call.msg = "修改成功";
            return address;
        });
        StubServer.route("api/address/delete", call -> {
            call.user().addresses.remove(address(call, call.required("id")));
            call.msg = "删除成功";
            return null;
        });
        StubServer.route("api/order/confirm", call -> {
            User user = call.user();
            List<JsonObject> lines = new ArrayList<>();
            if (!call.param("goodsId").isEmpty()) {
                JsonObject line = new JsonObject();
                line.addProperty("id", "");
                line.addProperty("goodsId", call.param("goodsId"));
                line.addProperty("skuId", call.param("skuId"));
                line.addProperty("num", num(call.intParam("num", 0)));
                lines.add(line);
            } else {
                for (String id : call.required("carId").split(",")) {
                    lines.add(cartLine(call, id));
                }
            }
            JsonArray shopList = byShop(call.store, lines, "cartList");
            double freight = 0;
            for (JsonElement shop : shopList) {
                freight += call.store.find("shops", shop.getAsJsonObject().get("shopId").getAsString()).get("freight").getAsDouble();
            }
            JsonArray coupons = new JsonArray();
            for (JsonObject coupon : user.coupons) {
                JsonObject item = coupon.deepCopy();
                item.addProperty("disabled", expired(coupon) ? 1 : 0);
                coupons.add(item);
            }
            JsonObject preview = new JsonObject();
            preview.add("shopList", shopList);
            preview.add("couponList", coupons);
            preview.add("address", defaultAddress(user));
            preview.addProperty("freight", freight);
            return preview;
        });
        StubServer.route("api/order/submit", call -> {
            User user = call.user();
            if (call.param("addressId").isEmpty()) {
                throw new ApiException("请添加收货地址");
            }
            JsonObject address = address(call, call.param("addressId"));
            JsonObject coupon = null;
            for (JsonObject one : user.coupons) {
                if (one.get("id").getAsString().equals(call.param("couponId"))) {
                    coupon = one;
                }
            }
            if (!call.param("couponId").isEmpty() && (coupon == null || expired(coupon))) {
                throw new ApiException("优惠券不可用");
            }
            Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
            List<String> cartIds = new ArrayList<>();
            for (JsonElement element : JsonParser.parseString(call.required("goodsList")).getAsJsonArray()) {
                JsonObject line = element.getAsJsonObject();
                num(line.get("num").getAsInt());
                String shopId = call.store.get("goods", line.get("goodsId").getAsString(), "商品不存在").get("shopId").getAsString();
                byShop.computeIfAbsent(shopId, id -> new ArrayList<>()).add(line);
                cartIds.add(line.has("id") ? line.get("id").getAsString() : "");
            }
            // One order per shop; the coupon's money goes to the orders in turn, at most each one's total.
            double discount = coupon == null ? 0 : coupon.get("money").getAsDouble();
            JsonArray ids = new JsonArray();
            for (List<JsonObject> lines : byShop.values()) {
                JsonObject order = call.store.newOrder(user, lines, address.deepCopy(), discount);
                double used = order.get("goodsMoney").getAsDouble() + order.get("shippingMoney").getAsDouble() - order.get("payMoney").getAsDouble();
                order.addProperty("couponMoney", Store.cents(used));
                order.addProperty("buyerMessage", call.param("buyerMessage"));
                discount -= used;
                ids.add(order.get("id").getAsString());
                call.store.orderNotice(user, order, "已提交，待付款");
            }
            user.coupons.remove(coupon);
            user.cart.removeIf(line -> cartIds.contains(line.get("id").getAsString()));
            call.msg = "下单成功";
            return ids;
        });
    }

    /** Refuses a quantity below 1. */
    private static int num(int num) {
        if (num < 1) {
            throw new ApiException("数量不能小于1");
        }
        return num;
    }

    private static boolean expired(JsonObject coupon) {
        return coupon.get("endTime").getAsString().compareTo(Store.now()) < 0;
    }

    /** The caller's cart line of that id, refused when there is none. */
    private static JsonObject cartLine(Call call, String id) {
        for (JsonObject line : call.user().cart) {
            if (line.get("id").getAsString().equals(id)) {
                return line;
            }
        }
        throw new ApiException("购物车商品不存在");
    }

    /** Lines {id, goodsId, skuId, num} grouped by shop: [{shopId, shopName, shopLogo, listName: [items]}]. */
    private static JsonArray byShop(Store store, List<JsonObject> lines, String listName) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            JsonObject goods = store.get("goods", line.get("goodsId").getAsString(), "商品不存在");
            JsonObject sku = store.sku(goods, line.get("skuId").getAsString());
            JsonObject shop = shops.computeIfAbsent(goods.get("shopId").getAsString(), id -> {
                JsonObject data = store.find("shops", id);
                JsonObject group = new JsonObject();
                group.addProperty("shopId", id);
                group.add("shopName", data.get("shopName"));
                group.add("shopLogo", data.get("shopLogo"));
                group.add(listName, new JsonArray());
                return group;
            });
            JsonObject item = new JsonObject();
            item.add("id", line.get("id"));
            item.add("goodsId", goods.get("id"));
            item.add("skuId", sku.get("id"));
            item.add("goodsName", goods.get("goodsName"));
            item.add("picture", sku.get("picture"));
            item.add("skuName", sku.get("skuName"));
            item.add("price", sku.get("price"));
            item.add("num", line.get("num"));
            shop.getAsJsonArray(listName).add(item);
        }
        JsonArray groups = new JsonArray();
        shops.values().forEach(groups::add);
        return groups;
    }

    /** The caller's address of that id, refused when there is none. */
    private static JsonObject address(Call call, String id) {
        for (JsonObject address : call.user().addresses) {
            if (address.get("id").getAsString().equals(id)) {
                return address;
            }
        }
        throw new ApiException("收货地址不存在");
    }

    /** Sets the address from the form; a new default makes the others not default. */
    private static void fill(Call call, JsonObject address) {
        for (String name : ADDRESS_FIELDS) {
            address.addProperty(name, call.param(name));
        }
        if (call.param("defaultFlag").equals("1")) {
            for (JsonObject other : call.user().addresses) {
                if (other != address) {
                    other.addProperty("defaultFlag", "0");
                }
            }
        }
    }

    /** The default address, else the first, else none. */
    private static JsonElement defaultAddress(User user) {
        for (JsonObject address : user.addresses) {
            if (address.get("defaultFlag").getAsString().equals("1")) {
                return address;
            }
        }
        return user.addresses.isEmpty() ? JsonNull.INSTANCE : user.addresses.get(0);
    }
}
