package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** One request: its parameters (query and form), its caller and the message of the answer. */
public class Call {

    final Store store;
    final Map<String, String> params;
    private final String token;
    /** Message sent back with a successful answer. */
    String msg = "操作成功";

    Call(Store store, Map<String, String> params, String token) {
        this.store = store;
        this.params = params;
        this.token = token;
    }

    /** A parameter, or "" when absent. */
    String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** A required parameter: refused when absent or empty. */
    String required(String name) {
        String value = param(name);
        if (value.isEmpty()) {
            throw new ApiException("缺少参数 " + name);
        }
        return value;
    }

    int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The logged-in caller, or null. */
    User optionalUser() {
        return store.userByToken(token);
    }

    /** The logged-in caller; refused with 401 without a valid token. */
    User user() {
        User user = optionalUser();
        if (user == null) {
            throw new ApiException(401, "请先登录");
        }
        return user;
    }

    /** One page (pageNo from 1, pageSize) of the list: {records, total, size, current, pages}. */
    JsonObject page(List<? extends JsonElement> all) {
        int pageNo = Math.max(intParam("pageNo", 1), 1);
        int size = Math.max(intParam("pageSize", 10), 1);
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", pageNo);
        page.addProperty("pages", (all.size() + size - 1) / size);
        return page;
    }
}
