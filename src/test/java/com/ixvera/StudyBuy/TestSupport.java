package com.ixvera.StudyBuy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.ApiException;
import server.Store;
import server.StubServer;
import server.User;

/** Starts the backend stand-in in-process (once) and waits for its answers on the main looper. */
public class TestSupport {

    /**
     * Guarded by the synchronized startServer.
     */
    private static boolean started;

    /** Call before NetUrlUtils is first used (e.g. in @BeforeClass). */
    public static synchronized void startServer() throws Exception {
        if (!started) {
            int port = StubServer.start(0);
            System.setProperty("studybuy.server", "http://127.0.0.1:" + port + "/");
            started = true;
        }
    }

    /**
     * Signs in the user of that mobile on the stand-in (making the user, password "123456", when
     * new) and stores the login as the app does; returns the server's user.
     */
    public static User login(String mobile) {
        Store store = StubServer.store();
        User user = store.userByMobile(mobile);
        if (user == null) {
            user = store.newUser(mobile, "123456", "");
        }
        // The token comes from the server's own login, so later calls are accepted.
        MyApplication.mPreferenceProvider.setToken(store.login(user));
        MyApplication.mPreferenceProvider.setUId(user.id);
        return user;
    }

    /** Runs the main looper until no call is out and all answers are handled. */
    public static void awaitCalls() throws Exception {
        // The app's shared OkHttp client, read from its static field.
        Field client = BaseOkHttpClient.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        // Running plus queued calls reaching 0 means no call is out. The idle below then delivers
        // answers posted as the last call ended.
        await(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 10000 ms deadline. The condition is checked before the deadline, so a condition that
        // holds at that moment still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles first, so answers already posted are handled before each check.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Gives the OkHttp threads time to finish.
            Thread.sleep(10);
        }
    }

    /** Makes the stand-in answer the NetUrlUtils address with an error (500) until the handle is closed. */
    @SuppressWarnings("unchecked")
    public static AutoCloseable refuse(String url) throws Exception {
        Field field = StubServer.class.getDeclaredField("ROUTES");
        field.setAccessible(true);
        Map<String, StubServer.Api> routes = (Map<String, StubServer.Api>) field.get(null);
        String path = url.substring(NetUrlUtils.BASE_URL.length() - 1);
        // put returns the old handler, which the returned handle puts back.
        StubServer.Api api = routes.put(path, call -> {
            throw new ApiException(500, "服务器错误");
        });
        return () -> routes.put(path, api);
    }

    /** A refresh, then a load-more, refused by the stand-in: each ends its spinner. */
    public static void failing(SmartRefreshLayout layout, String url) throws Exception {
        try (AutoCloseable off = refuse(url)) {
            layout.autoRefresh();
            // Waits for the refused call and its handling before checking the spinner.
            awaitCalls();
            assertFalse(layout.isRefreshing());
            layout.autoLoadMore();
            awaitCalls();
            assertFalse(layout.isLoading());
        }
    }
}
