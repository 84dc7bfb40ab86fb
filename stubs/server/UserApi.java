package server;

import com.google.gson.JsonElement;

/** Sign-in, users and the platform's agreements. */
class UserApi {

    static void register() {
        StubServer.route("api/config/agreement", call -> {
            JsonElement html = call.store.data.getAsJsonObject("agreements").get(call.required("configName"));
            if (html == null) {
                throw new ApiException("没有这个协议");
            }
            return html.getAsString();
        });
    }
}
