/*
 * Sends form POST or query-string GET requests with OkHttp and hands the parsed reply to a
 * BaseCallBack. A Builder collects the url, method and parameters. enqueue turns them into a
 * request, adds the saved login token as a header when one exists, and sends it on the shared
 * client. Gson splits the reply into code, msg and data: code 200 goes to onSuccess, any other
 * code to onError, and a network failure to onFailure. Every callback is posted to the main
 * looper.
 */
package com.ixvera.StudyBuy.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：newBuilder().url(..).addParam(..).get()/post().build().enqueue(context, callBack)。
 * 登录后每个请求都带上 token；服务器返回 {"code":200,"msg":"..","data":..}
 */
public class BaseOkHttpClient {

    /**
     * A single client shared by all requests, so OkHttp can reuse its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Builder mBuilder;

    private BaseOkHttpClient(Builder builder) {
        mBuilder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(Context context, BaseCallBack<String> callBack) {
        Request.Builder request = new Request.Builder();
        if (mBuilder.isPost) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> param : mBuilder.params.entrySet()) {
                body.add(param.getKey(), param.getValue());
            }
            request.url(mBuilder.url).post(body.build());
        } else {
            // HttpUrl.get throws if the url is not a valid http or https address.
            HttpUrl.Builder url = HttpUrl.get(mBuilder.url).newBuilder();
            for (Map.Entry<String, String> param : mBuilder.params.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            request.url(url.build());
        }
        // Read on every enqueue, so a login or logout applies to the next request.
        String token = MyApplication.mPreferenceProvider.getToken();
        if (!StringUtils.isEmpty(token)) {
            request.header("token", token);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HANDLER.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully on OkHttp's worker thread; only the extracted values are
                // passed to the main thread.
                String body = response.body().string();
                int code;
                String msg;
                String data = null;
                try {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    code = json.get("code").getAsInt();
                    msg = json.has("msg") ? json.get("msg").getAsString() : "";
                    JsonElement element = json.get("data");
                    if (element != null && !element.isJsonNull()) {
                        // String or number data is passed as plain text, and objects or arrays as
                        // JSON text. For example, {"data":5} gives "5" and {"data":{"a":1}} gives
                        // {"a":1}. Missing or JSON-null data stays null.
                        data = element.isJsonPrimitive() ? element.getAsString() : element.toString();
                    }
                } catch (RuntimeException e) {
                    code = response.code();
                    msg = response.message();
                }
                int resultCode = code;
                String resultMsg = msg;
                String resultData = data;
                HANDLER.post(() -> {
                    if (resultCode == 200) {
                        callBack.onSuccess(resultData, resultMsg);
                    } else {
                        callBack.onError(resultCode, resultMsg);
                    }
                });
            }
        });
    }

    public static class Builder {
        private String url;
        /**
         * Starts as false, so a builder that calls neither get nor post sends a GET.
         */
        private boolean isPost;
        /**
         * Keeps insertion order, so parameters are sent in the order they were added.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder get() {
            isPost = false;
            return this;
        }

        public Builder post() {
            isPost = true;
            return this;
        }

        public Builder addParam(String key, Object value) {
            // A null value is sent as an empty string rather than skipped, and other values go
            // through String.valueOf, so 3 becomes "3". A repeated key replaces the earlier value
            // but keeps its first position.
            params.put(key, value == null ? "" : String.valueOf(value));
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }
}
