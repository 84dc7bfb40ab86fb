/*
 * Checks MainActivity's tab bar and the HTTP callback against the server started once for the
 * class. The first test checks that the bar has five tabs and which one is selected, as driven by
 * the JumpPosition extra, a rePay extra on a new intent, and a click. The second test checks that
 * each BaseOkHttpClient request reports back through exactly one of the callback's three ends:
 * data, a server error code and message, or a transport failure.
 */
package com.ixvera.StudyBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void mainActivityShowsFiveTabsAndExtrasPickTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tv_tab_home).getParent();
        // The tab views share one parent, so its child count is the tab count.
        assertEquals(5, tabs.getChildCount());
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());

        // A JumpPosition of "2" makes this second activity start on the video tab.
        Intent toVideo = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("JumpPosition", "2");
        main = Robolectric.buildActivity(MainActivity.class, toVideo).setup().get();
        assertTrue(main.findViewById(R.id.tv_tab_video).isSelected());
        // onNewIntent with rePay "3" moves the selection to the cart tab.
        main.onNewIntent(new Intent().putExtra("rePay", "3"));
        assertTrue(main.findViewById(R.id.tv_tab_cart).isSelected());
        main.findViewById(R.id.tv_tab_category).performClick();
        assertTrue(main.findViewById(R.id.tv_tab_category).isSelected());
        // Flushes the queued transactions before counting container fragments. This activity has
        // shown video, cart and category, which makes three.
        main.getSupportFragmentManager().executePendingTransactions();
        // Glide adds its own fragment to the activity once a tab loads a picture.
        assertEquals(3, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl_main_container).count());
    }

    @Test
    public void callsComeBackThroughEachEndOfTheCallback() throws Exception {
        List<String> results = new ArrayList<>();
        // Each end appends one tagged entry, so the list size tells how many responses arrived and
        // the index tells their order.
        BaseCallBack<String> callBack = new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                results.add("success:" + data);
            }

            @Override
            public void onError(int code, String msg) {
                results.add("error:" + code + ":" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                results.add("failure");
            }
        };
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.XIEYILEI).addParam("configName", "privacyAgreement").get().build()
                .enqueue(RuntimeEnvironment.getApplication(), callBack);
        // The response arrives off the test thread, so this waits until the first entry exists.
        TestSupport.await(() -> results.size() == 1);
        assertTrue(results.get(0), results.get(0).startsWith("success:<h3>隐私协议"));

        // The same endpoint is called by POST with an unknown config name, and the result is
        // expected through onError with code 400 and the server's message.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.XIEYILEI).addParam("configName", "nothing").post().build()
                .enqueue(RuntimeEnvironment.getApplication(), callBack);
        TestSupport.await(() -> results.size() == 2);
        assertEquals("error:400:没有这个协议", results.get(1));

        // Port 1 on loopback normally refuses connections, so this call ends in onFailure rather
        // than onError.
        BaseOkHttpClient.newBuilder().url("http://127.0.0.1:1/api").get().build()
                .enqueue(RuntimeEnvironment.getApplication(), callBack);
        TestSupport.await(() -> results.size() == 3);
        assertEquals("failure", results.get(2));
    }
}
