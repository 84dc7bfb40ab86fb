package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Goods, the mall, search, shops, evaluations, collections and adding to the cart (data.json goods, shops, categories, shopCategories, evaluates, videos). */
class GoodsApi {

    static void register() {
        // type 1 goods (by name or the name of its category or one above it; optional sort 1 综合 2 销量 3 price up 4 price down, minPrice, maxPrice, labels = tag names, comma-separated), 2 videos, 3 shops.
        StubServer.route("api/search", call -> {
            String name = call.param("searchName");
            int type = call.intParam("type", 1);
            List<JsonObject> found = new ArrayList<>();
            if (type == 2) {
                for (JsonObject video : call.store.list("videos")) {
                    if (video.get("videoName").getAsString().contains(name)) {
                        found.add(video);
                    }
                }
            } else if (type == 3) {
                for (JsonObject shop : call.store.list("shops")) {
                    if (shop.get("shopName").getAsString().contains(name)) {
                        found.add(shop(call.store, shop));
                    }
                }
            } else {
                Map<String, List<String>> categoryNames = new HashMap<>();
                names(call.store.data.get("categories"), new ArrayList<>(), categoryNames);
                List<String> labels = call.param("labels").isEmpty() ? null : Arrays.asList(call.param("labels").split(","));
                for (JsonObject goods : call.store.list("goods")) {
                    double price = goods.get("promotionPrice").getAsDouble();
                    if ((goods.get("goodsName").getAsString().contains(name)
                            || categoryNames.getOrDefault(goods.get("categoryId").getAsString(), new ArrayList<>()).stream().anyMatch(category -> category.contains(name)))
                            && (call.param("minPrice").isEmpty() || price >= Double.parseDouble(call.param("minPrice")))
                            && (call.param("maxPrice").isEmpty() || price <= Double.parseDouble(call.param("maxPrice")))
                            && (labels == null || hasTag(goods, labels))) {
                        found.add(goods);
                    }
                }
                sort(found, call.intParam("sort", 1));
            }
            return call.page(found);
        });
        // The first shop whose name holds the whole term; null when none.
        StubServer.route("api/search/shopByName", call -> {
            String name = call.param("searchName");
            for (JsonObject shop : call.store.list("shops")) {
                if (!name.isEmpty() && shop.get("shopName").getAsString().contains(name)) {
                    return shop(call.store, shop);
                }
            }
            return null;
        });
        // The mall: all goods.
        StubServer.route("api/mall/goodsList", call -> call.page(call.store.list("goods")));
        StubServer.route("api/goods/evaluateList", call -> {
            JsonObject answer = new JsonObject();
            answer.add("pageList", call.page(evaluates(call.store, call.required("goodsId"))));
            return answer;
        });
        // The goods with its shop, the caller's collect state, its evaluation count and the first two evaluations.
        StubServer.route("api/goods/detail", call -> {
            JsonObject goods = call.store.get("goods", call.param("goodsId"), "商品不存在").deepCopy();
            JsonObject shop = call.store.get("shops", goods.get("shopId").getAsString(), "店铺不存在");
            User user = call.optionalUser();
            List<JsonObject> evaluates = evaluates(call.store, goods.get("id").getAsString());
            JsonArray preview = new JsonArray();
            for (JsonObject evaluate : evaluates.subList(0, Math.min(2, evaluates.size()))) {
                preview.add(evaluate);
            }
            goods.addProperty("shopName", shop.get("shopName").getAsString());
            goods.addProperty("shopLogo", shop.get("shopLogo").getAsString());
            goods.addProperty("isCollection", user != null && user.collectGoods.contains(goods.get("id").getAsString()) ? 1 : 0);
            goods.addProperty("evaluateCount", evaluates.size());
            goods.add("evaluateVoList", preview);
            return goods;
        });
        StubServer.route("api/cart/add", call -> {
            User user = call.user();
            String skuId = call.required("skuId");
            int num = call.intParam("num", 0);
            if (num < 1) {
                throw new ApiException("数量不正确");
            }
            JsonObject sku = call.store.sku(call.store.get("goods", call.required("goodsId"), "商品不存在"), skuId);
            int inCart = 0;
            for (JsonObject line : user.cart) {
                if (line.get("skuId").getAsString().equals(skuId)) {
                    inCart = line.get("num").getAsInt();
                }
            }
            if (inCart + num > sku.get("stock").getAsInt()) {
                throw new ApiException("库存不足");
            }
            call.store.addToCart(user, call.param("goodsId"), skuId, num);
            call.msg = "加入购物车成功";
            return null;
        });
        StubServer.route("api/shop/detail", call -> {
            JsonObject shop = call.store.get("shops", call.param("shopId"), "店铺不存在");
            JsonObject answer = shop(call.store, shop);
            for (String key : new String[]{"shopNo", "shopCreateTime", "shopIntro", "groupId"}) {
                answer.add(key, shop.get(key));
            }
            User user = call.optionalUser();
            answer.addProperty("isCollection", user != null && user.collectShops.contains(shop.get("id").getAsString()) ? 1 : 0);
            return answer;
        });
        // A shop's goods by name; type 1 综合, 2 销量, 3 price up, 4 price down.
        StubServer.route("api/shop/goodsList", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject goods : call.store.list("goods")) {
                if (goods.get("shopId").getAsString().equals(call.param("shopId"))
                        && goods.get("goodsName").getAsString().contains(call.param("goodsName"))) {
                    found.add(goods);
                }
            }
            sort(found, call.intParam("type", 1));
            return call.page(found);
        });
        // A shop's categories, each with the categories filed under it ("childs").
        StubServer.route("api/shop/category", call -> {
            List<JsonObject> all = new ArrayList<>();
            children(call.store.data.get("categories"), all);
            JsonArray answer = new JsonArray();
            for (JsonObject category : call.store.list("shopCategories")) {
                if (category.get("shopId").getAsString().equals(call.param("shopId"))) {
                    JsonArray childs = new JsonArray();
                    for (JsonObject child : all) {
                        if (category.get("id").equals(child.get("shopCategoryId"))) {
                            childs.add(child);
                        }
                    }
                    JsonObject row = category.deepCopy();
                    row.add("childs", childs);
                    answer.add(row);
                }
            }
            return answer;
        });
        // type 1 a shop, 2 a goods item: collects it, or uncollects it when collected; answers 1 collected / 0 not.
        StubServer.route("api/collect/addOrCancel", call -> {
            User user = call.user();
            String id = call.required("id");
            int type = call.intParam("type", 0);
            if (type != 1 && type != 2) {
                throw new ApiException("收藏类型不正确");
            }
            call.store.get(type == 1 ? "shops" : "goods", id, type == 1 ? "店铺不存在" : "商品不存在");
            Set<String> collected = type == 1 ? user.collectShops : user.collectGoods;
            if (collected.remove(id)) {
                call.msg = "已取消收藏";
                return 0;
            }
            collected.add(id);
            call.msg = "收藏成功";
            return 1;
        });
    }

    /** A shop row: id, shopName, shopLogo, shopType, goodsCount, shopCollect (how many users collected it). */
    private static JsonObject shop(Store store, JsonObject shop) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "shopName", "shopLogo", "shopType"}) {
            row.add(key, shop.get(key));
        }
        int goodsCount = 0;
        for (JsonObject goods : store.list("goods")) {
            if (goods.get("shopId").equals(shop.get("id"))) {
                goodsCount++;
            }
        }
        int collects = 0;
        for (User user : store.users) {
            if (user.collectShops.contains(shop.get("id").getAsString())) {
                collects++;
            }
        }
        row.addProperty("goodsCount", goodsCount);
        row.addProperty("shopCollect", collects);
        return row;
    }

    private static List<JsonObject> evaluates(Store store, String goodsId) {
        List<JsonObject> evaluates = new ArrayList<>();
        for (JsonObject evaluate : store.list("evaluates")) {
            if (evaluate.get("goodsId").getAsString().equals(goodsId)) {
                evaluates.add(evaluate);
            }
        }
        return evaluates;
    }

    /** 1 as listed, 2 best selling first, 3 cheapest first, 4 dearest first. */
    private static void sort(List<JsonObject> goods, int sort) {
        if (sort == 2) {
            goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        } else if (sort == 3 || sort == 4) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> g.get("promotionPrice").getAsDouble());
            goods.sort(sort == 3 ? byPrice : byPrice.reversed());
        }
    }

    private static boolean hasTag(JsonObject goods, List<String> labels) {
        for (JsonElement tag : goods.getAsJsonArray("tagVOList")) {
            if (labels.contains(tag.getAsJsonObject().get("tagName").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** By id, the name of each category of the tree and the names of the categories above it. */
    private static void names(JsonElement tree, List<String> above, Map<String, List<String>> names) {
        if (tree.isJsonArray()) {
            for (JsonElement element : tree.getAsJsonArray()) {
                names(element, above, names);
            }
        } else if (tree.isJsonObject()) {
            JsonObject object = tree.getAsJsonObject();
            List<String> path = above;
            if (object.has("id") && object.has("categoryName")) {
                path = new ArrayList<>(above);
                path.add(object.get("categoryName").getAsString());
                names.put(object.get("id").getAsString(), path);
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                names(entry.getValue(), path, names);
            }
        }
    }

    /** Every object with an id and a categoryName in the tree, at any depth. */
    private static void children(JsonElement tree, List<JsonObject> all) {
        if (tree.isJsonArray()) {
            for (JsonElement element : tree.getAsJsonArray()) {
                children(element, all);
            }
        } else if (tree.isJsonObject()) {
            JsonObject object = tree.getAsJsonObject();
            if (object.has("id") && object.has("categoryName")) {
                all.add(object);
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                children(entry.getValue(), all);
            }
        }
    }
}
