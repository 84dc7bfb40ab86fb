/*
 * Registers the order, refund and profile routes, which work on the calling user's orders, held as
 * JSON objects with an orderStatus and a goodsList of lines. Order routes that change status first
 * check it through status, then set the new one, most also posting an order notice through the
 * store; pay only builds a payment payload and changes nothing, while balancePay takes the
 * balance, marks the order paid (2) and adds a wallet record. Refunds live on the goods lines
 * themselves, found by line id across the user's orders, and evaluate puts new reviews ahead of
 * the store's shared evaluates array before setting the order to 5.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The user's orders (list, detail, pay, cancel, receipt, delete, buy again), refunds and profile. */
class OrderApi {

    static void register() {
        StubServer.route("api/order/list", call -> {
            int status = call.intParam("orderStatus", -1);
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject order : newestFirst(call.user())) {
                if (status == -1 || order.get("orderStatus").getAsInt() == status) {
                    records.add(listRecord(call.store, order));
                }
            }
            return call.page(records);
        });
        StubServer.route("api/order/detail", call -> detail(call.store, order(call, call.required("id"))));
        StubServer.route("api/order/delete", call -> {
            JsonObject order = order(call, call.required("id"));
            status(order, "该订单不能删除", 0, 5, 6);
            call.user().orders.remove(order);
            call.msg = "删除成功";
            return null;
        });
        StubServer.route("api/order/affirm", call -> {
            JsonObject order = order(call, call.required("id"));
            status(order, "订单不是待收货状态", 3);
            order.addProperty("orderStatus", 4);
            call.store.orderNotice(call.user(), order, "已确认收货");
            call.msg = "确认收货成功";
            return null;
        });
        StubServer.route("api/order/cancel", call -> {
            JsonObject order = order(call, call.required("id"));
            status(order, "订单不是待付款状态", 1);
            order.addProperty("orderStatus", 0);
            order.addProperty("cancelReason", call.param("code"));
            call.store.orderNotice(call.user(), order, "已取消");
            call.msg = "订单已取消";
            return null;
        });
        StubServer.route("api/order/buyAgain", call -> {
            JsonObject order = order(call, call.required("id"));
            JsonArray cart = new JsonArray();
            for (JsonElement line : order.getAsJsonArray("goodsList")) {
                JsonObject item = line.getAsJsonObject();
                cart.add(call.store.addToCart(call.user(), item.get("goodsId").getAsString(),
                        item.get("skuId").getAsString(), item.get("num").getAsInt()));
            }
            call.msg = "已加入购物车";
            return cart;
        });
        StubServer.route("api/order/pay", call -> {
            JsonObject order = order(call, call.required("orderId"));
            status(order, "订单不是待付款状态", 1);
            String type = call.param("paymentType");
            JsonObject result = new JsonObject();
            result.addProperty("payMoney", order.get("payMoney").getAsDouble());
            if (type.equals("2")) {
                result.addProperty("aliMsg", "out_trade_no=" + order.get("orderNo").getAsString()
                        + "&total_amount=" + order.get("payMoney").getAsString() + "&subject=" + order.get("shopName").getAsString());
            } else if (type.equals("3")) {
                JsonObject wechat = new JsonObject();
                wechat.addProperty("appid", "");
                wechat.addProperty("partnerid", "");
                wechat.addProperty("prepayid", "wx" + order.get("orderNo").getAsString());
                wechat.addProperty("noncestr", Long.toString(call.store.random.nextLong() & Long.MAX_VALUE, 36));
                wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wechat.addProperty("sign", "");
                result.add("wechatMsg", wechat);
            } else if (!type.equals("1")) {
                throw new ApiException("请选择支付方式");
            }
            return result;
        });
        StubServer.route("api/order/balancePay", call -> {
            User user = call.user();
            JsonObject order = order(call, call.required("orderId"));
            status(order, "订单不是待付款状态", 1);
            double money = order.get("payMoney").getAsDouble();
            if (user.payPassword.isEmpty()) {
                throw new ApiException("请先设置支付密码");
            }
            if (!user.payPassword.equals(call.param("payPassWord"))) {
                throw new ApiException("支付密码错误");
            }
            if (user.balance < money) {
                throw new ApiException("余额不足");
            }
            user.balance = Math.round((user.balance - money) * 100) / 100.0;
            order.addProperty("orderStatus", 2);
            order.addProperty("paymentType", 1);
            order.addProperty("payTime", Store.now());
            JsonObject record = new JsonObject();
            record.addProperty("title", "订单支付");
            record.addProperty("createTime", Store.now());
            record.addProperty("changeMoney", money);
            record.addProperty("sign", "-");
            user.walletRecords.add(record);
            call.store.orderNotice(user, order, "已支付，待发货");
            call.msg = "支付成功";
            return null;
        });
        StubServer.route("api/order/refundRecord", call -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject order : newestFirst(call.user())) {
                for (JsonElement element : order.getAsJsonArray("goodsList")) {
                    JsonObject line = element.getAsJsonObject();
                    if (line.get("refundStatus").getAsInt() == 0) {
                        continue;
                    }
                    records.add(refundRecord(call.store, order, line));
                }
            }
            return call.page(records);
        });
        StubServer.route("api/order/cancelRefundApply", call -> {
            JsonObject[] found = line(call, call.required("id"));
            int refundStatus = found[1].get("refundStatus").getAsInt();
            if (refundStatus != 1 && refundStatus != 5) {
                throw new ApiException("该申请不能取消");
            }
            found[1].addProperty("refundStatus", 4);
            call.store.orderNotice(call.user(), found[0], "的退款申请已取消");
            call.msg = "已取消申请";
            return null;
        });
        StubServer.route("api/user/info", call -> {
            User user = call.user();
            JsonObject person = new JsonObject();
            person.addProperty("avatar", user.avatar);
            person.addProperty("nickname", user.nickname);
            person.addProperty("mobile", user.mobile);
            person.addProperty("distribution", user.distribution);
            person.addProperty("applyShopStatus", user.applyShopStatus);
            person.addProperty("distributionQrcode", user.distribution == 1 ? "img/qrcode/" + user.inviteCode + ".png" : "");
            person.addProperty("isSetPayPassword", user.payPassword.isEmpty() ? "0" : "1");
            person.addProperty("videoPermissions", user.videoPermissions());
            return person;
        });
        // A goods line as a refund record: the refund detail, and the line a refund is applied for.
        StubServer.route("api/order/refundDetail", call -> {
            JsonObject[] found = line(call, call.required("id"));
            return refundRecord(call.store, found[0], found[1]);
        });
        // Applies for a refund of a goods line (mode 1 仅退款, 2 退货退款): its refund is then 申请中 (1).
        StubServer.route("api/order/applyRefund", call -> {
            JsonObject[] found = line(call, call.required("orderGoodsId"));
            JsonObject line = found[1];
            line.addProperty("refundMode", call.required("refundMode"));
            line.addProperty("refundReason", call.required("reason"));
            line.addProperty("refundNote", call.param("note"));
            line.addProperty("refundTime", Store.now());
            line.addProperty("refundStatus", 1);
            call.store.orderNotice(call.user(), found[0], "的退款申请已提交");
            call.msg = "退款申请已提交";
            return null;
        });
        // The order's shipment: company, number and trace lines {time, content}, newest first, which the seller sets; none before.
        StubServer.route("api/order/logistics", call -> {
            JsonObject order = order(call, call.required("id"));
            JsonObject logistics = new JsonObject();
            for (String name : new String[]{"expressCompany", "expressNo", "traces", "address"}) {
                logistics.add(name, order.get(name));
            }
            return logistics;
        });
        StubServer.route("api/order/complaint", call -> {
            JsonObject order = order(call, call.required("orderId"));
            JsonObject complaint = new JsonObject();
            complaint.addProperty("content", call.required("content"));
            complaint.addProperty("createTime", Store.now());
            order.add("complaint", complaint);
            call.msg = "投诉已提交";
            return null;
        });
        // Reviews [{orderGoodsId, star, content}] of an order to evaluate: they go first in its goods' evaluations, and the order is done.
        StubServer.route("api/order/evaluate", call -> {
            User user = call.user();
            JsonObject order = order(call, call.required("orderId"));
            status(order, "订单不是待评价状态", 4);
            JsonArray evaluates = new JsonArray();
            for (JsonElement element : JsonParser.parseString(call.required("evaluates")).getAsJsonArray()) {
                JsonObject one = element.getAsJsonObject();
                if (one.get("star").getAsInt() < 1 || one.get("star").getAsInt() > 5 || one.get("content").getAsString().trim().isEmpty()) {
                    throw new ApiException("请给每件商品打分并填写评价");
                }
                JsonObject evaluate = new JsonObject();
                evaluate.addProperty("id", call.store.nextId());
                evaluate.add("goodsId", line(order, one.get("orderGoodsId").getAsString()).get("goodsId"));
                evaluate.addProperty("avatar", user.avatar);
                evaluate.addProperty("memberName", user.nickname);
                evaluate.addProperty("createTime", Store.now());
                evaluate.add("content", one.get("content"));
                evaluate.addProperty("shopReply", "");
                evaluate.addProperty("image", "");
                evaluate.addProperty("coverImage", "");
                evaluate.add("star", one.get("star"));
                evaluates.add(evaluate);
            }
            evaluates.addAll(call.store.data.getAsJsonArray("evaluates"));
            call.store.data.add("evaluates", evaluates);
            order.addProperty("orderStatus", 5);
            call.msg = "评价成功";
            return null;
        });
    }

    private static List<JsonObject> newestFirst(User user) {
        List<JsonObject> orders = new ArrayList<>(user.orders);
        Collections.reverse(orders);
        return orders;
    }

    /** The caller's order of that id, refused when there is none. */
    private static JsonObject order(Call call, String id) {
        for (JsonObject order : call.user().orders) {
            if (order.get("id").getAsString().equals(id)) {
                return order;
            }
        }
        throw new ApiException("订单不存在");
    }

    /** Refuses with msg unless the order has one of those statuses. */
    private static void status(JsonObject order, String msg, int... allowed) {
        int status = order.get("orderStatus").getAsInt();
        for (int one : allowed) {
            if (one == status) {
                return;
            }
        }
        throw new ApiException(msg);
    }

    private static JsonObject listRecord(Store store, JsonObject order) {
        JsonObject record = new JsonObject();
        for (String name : new String[]{"id", "orderNo", "orderStatus", "payMoney", "payEndTime", "shopName", "createTime"}) {
            record.add(name, order.get(name));
        }
        record.addProperty("shopLogo", store.find("shops", order.get("shopId").getAsString()).get("shopLogo").getAsString());
        JsonArray goods = new JsonArray();
        int num = 0;
        for (JsonElement element : order.getAsJsonArray("goodsList")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("goodsPicture", line.get("picture"));
            for (String name : new String[]{"goodsName", "skuName", "price", "num"}) {
                item.add(name, line.get(name));
            }
            num += line.get("num").getAsInt();
            goods.add(item);
        }
        record.addProperty("orderNum", num);
        record.add("orderGoodsList", goods);
        return record;
    }

    private static JsonObject detail(Store store, JsonObject order) {
        JsonObject detail = new JsonObject();
        detail.add("id", order.get("id"));
        detail.add("orderno", order.get("orderNo"));
        detail.add("orderstatus", order.get("orderStatus"));
        detail.add("paymoney", order.get("payMoney"));
        detail.add("lastpaytime", order.get("payEndTime"));
        detail.add("shopname", order.get("shopName"));
        detail.addProperty("shoplogo", store.find("shops", order.get("shopId").getAsString()).get("shopLogo").getAsString());
        JsonElement address = order.get("address");
        JsonObject to = address != null && address.isJsonObject() ? address.getAsJsonObject() : new JsonObject();
        detail.add("recivername", to.get("reciverName"));
        detail.add("recivertelephone", to.get("reciverTelephone"));
        detail.add("areap", to.get("areap"));
        detail.add("areac", to.get("areac"));
        detail.add("areax", to.get("areax"));
        detail.add("detailedaddress", to.get("detailedAddress"));
        detail.add("goodsmoney", order.get("goodsMoney"));
        detail.add("remissioncouponmoney", order.get("couponMoney"));
        detail.add("shippingmoney", order.get("shippingMoney"));
        detail.add("buyermessage", order.get("buyerMessage"));
        detail.add("createtime", order.get("createTime"));
        detail.add("paymenttype", order.get("paymentType"));
        JsonArray goods = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("goodsList")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", line.get("id"));
            item.add("orderid", order.get("id"));
            item.add("goodsid", line.get("goodsId"));
            item.add("goodsname", line.get("goodsName"));
            item.add("goodspicture", line.get("picture"));
            item.add("skuname", line.get("skuName"));
            item.add("price", line.get("price"));
            item.add("num", line.get("num"));
            item.add("refundstatus", line.get("refundStatus"));
            if (line.get("refundStatus").getAsInt() != 0) {
                item.add("refundRecordId", line.get("id"));
            }
            goods.add(item);
        }
        detail.add("ordergoodslist", goods);
        return detail;
    }

    /** A goods line as a refund record (its id is the line's), with the application's reason and time once applied. */
    private static JsonObject refundRecord(Store store, JsonObject order, JsonObject line) {
        JsonObject record = new JsonObject();
        record.addProperty("id", line.get("id").getAsString());
        record.addProperty("orderGoodsId", line.get("id").getAsString());
        record.addProperty("refundStatus", line.get("refundStatus").getAsString());
        record.addProperty("shopName", order.get("shopName").getAsString());
        record.addProperty("shopLogo", store.find("shops", order.get("shopId").getAsString()).get("shopLogo").getAsString());
        record.add("createTime", line.has("refundTime") ? line.get("refundTime") : order.get("createTime"));
        record.addProperty("goodsPicture", line.get("picture").getAsString());
        record.addProperty("goodsName", line.get("goodsName").getAsString());
        record.addProperty("skuName", line.get("skuName").getAsString());
        record.addProperty("price", line.get("price").getAsDouble());
        record.addProperty("num", line.get("num").getAsInt());
        record.addProperty("refundMoney", Store.cents(line.get("price").getAsDouble() * line.get("num").getAsInt()));
        record.add("refundReason", line.get("refundReason"));
        return record;
    }

    /** The caller's order holding the goods line of that id, and the line; refused when there is none. */
    private static JsonObject[] line(Call call, String id) {
        for (JsonObject order : call.user().orders) {
            JsonObject line = line(order, id);
            if (line != null) {
                return new JsonObject[]{order, line};
            }
        }
        throw new ApiException("退款申请不存在");
    }

    /** The order's goods line of that id, or null. */
    private static JsonObject line(JsonObject order, String id) {
        for (JsonElement element : order.getAsJsonArray("goodsList")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
