package com.ixvera.StudyBuy;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts the backend stand-in in-process (once) and waits for its answers on the main looper. */
public class TestSupport {

    private static boolean started;

    /** Call before NetUrlUtils is first used (e.g. in @BeforeClass). */
    public static synchronized void startServer() throws Exception {
        if (!started) {
            int port = StubServer.start(0);
            System.setProperty("studybuy.server", "http://127.0.0.1:" + port + "/");
            started = true;
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }
}
