package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend server: a JDK HttpServer answering the NetUrlUtils paths from
 * in-memory state ({@link Store}) seeded from stubs/data.json. Every answer is the envelope
 * {"code":200,"msg":"..","data":..}; a refused call has another code and a message.
 * Start: java server.StubServer [port] (default 8080).
 */
public class StubServer {

    /** One endpoint: computes the data of the answer, or throws {@link ApiException}. */
    public interface Api {
        Object handle(Call call);
    }

    private static final Gson GSON = new Gson();
    private static Store store;
    private static HttpServer running;
    private static final Map<String, Api> ROUTES = new HashMap<>();

    /** The state the running server answers from. */
    public static Store store() {
        return store;
    }

    static void route(String path, Api api) {
        ROUTES.put("/" + path, api);
    }

    /** Starts the server on the port (0 = a free one) with fresh state; returns the port. */
    public static synchronized int start(int port) throws IOException {
        store = new Store();
        if (ROUTES.isEmpty()) {
            UserApi.register();
            HomeApi.register();
            MessageApi.register();
            GoodsApi.register();
            VideoApi.register();
            OrderApi.register();
            CartApi.register();
            MineApi.register();
            CategoryApi.register();
        }
        running = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        running.createContext("/", StubServer::serve);
        running.start();
        return running.getAddress().getPort();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            Api api = ROUTES.get(exchange.getRequestURI().getPath());
            if (api == null) {
                status = 404;
                throw new ApiException(404, "没有这个接口");
            }
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(read(exchange.getRequestBody()), params);
            Call call = new Call(store, params, exchange.getRequestHeaders().getFirst("token"));
            Object data;
            synchronized (StubServer.class) {
                data = api.handle(call);
            }
            answer.addProperty("code", 200);
            answer.addProperty("msg", call.msg);
            answer.add("data", GSON.toJsonTree(data));
        } catch (ApiException e) {
            // A refused call keeps HTTP status 200 with its code only in the envelope; only an
            // unknown path sets 404.
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("code", 500);
            answer.addProperty("msg", "服务器错误");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StudyBuy backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
