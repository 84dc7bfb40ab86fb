/*
 * Checks the message centre under Robolectric against the stub server: its notice and chat tabs,
 * the notice rows with their last text and unread dots, how reading a notice list changes the
 * server's unread count, the chat session list fed from POPManager, and the manifest entries for
 * the push receiver and service. Tests log users in by mobile, put notices straight into the
 * users' data in the store, and read the unread count through the app's own HTTP client. The
 * helpers at the end find the fragment the pager shows, read text, and give a RecyclerView a fixed
 * size so its rows exist.
 */
package com.ixvera.StudyBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.receiver.JPushReceiver;
import com.ixvera.StudyBuy.service.JPushService;
import com.ixvera.StudyBuy.ui.fragment.ChatMessageFragment;
import com.ixvera.StudyBuy.ui.fragment.SystemMessageFragment;
import com.ixvera.StudyBuy.ui.home.activty.ConfirmOrderActivity;
import com.ixvera.StudyBuy.ui.home.activty.ConfirmOrderActivityTest;
import com.ixvera.StudyBuy.ui.home.activty.MessageListNoticeMessageActivity;
import com.ixvera.StudyBuy.ui.mine.MineOrderDetailActivity;
import com.ixvera.StudyBuy.ui.mine.activity.MessageActivity;
import com.ixvera.StudyBuy.utils.IMChatUtils;
import com.qiyukf.unicorn.api.pop.POPManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Call;
import server.Store;
import server.StubServer;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void messageCenterHasTheNoticesAndTheChatsTabs() {
        TestSupport.login("13800001101");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tl_message);
        // Two tabs: the pager opens on the system notice fragment, and selecting the second tab
        // swaps it to the chat fragment.
        assertEquals(2, tabs.getTabCount());
        assertEquals("通知", tabs.getTabAt(0).getText());
        assertTrue(shownFragment(activity) instanceof SystemMessageFragment);
        tabs.getTabAt(1).select();
        assertTrue(shownFragment(activity) instanceof ChatMessageFragment);
    }

    @Test
    public void noticeRowsShowTheLastNoticeAndItsUnreadDotAndOpenTheirList() throws Exception {
        // The order notice is added before the screen opens so the order row can show it; the
        // system row's text comes from the seeded data.
        addOrderNotice(TestSupport.login("13800001102"), "订单已发货");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TextView system = activity.findViewById(R.id.tv_system_content);
        TestSupport.await(() -> "平台服务升级".equals(system.getText().toString()));
        assertEquals("2024-05-10 08:30:00", text(activity, R.id.tv_system_time));
        assertEquals("订单已发货", text(activity, R.id.tv_order_content));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_system_unread).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_order_unread).getVisibility());

        activity.findViewById(R.id.rlyt_order).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageListNoticeMessageActivity.class.getName(), opened.getComponent().getClassName());
        // The order row opens the notice list with status 2; the system list used below is status
        // 1.
        assertEquals(2, opened.getIntExtra("status", 0));
    }

    @Test
    public void aSubmittedOrderIsInCentsAndBecomesAnOrderNotice() throws Exception {
        // The user is given an address so the order can be submitted.
        ConfirmOrderActivityTest.address(TestSupport.login("13800001106"));
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("goodsId", "112").putExtra("skuId", "11201").putExtra("num", 3);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, buy).setup().get();
        TestSupport.await(() -> text(confirm, R.id.tv_total).length() > 0);
        confirm.findViewById(R.id.tv_submit).performClick();
        TestSupport.await(confirm::isFinishing);
        MineOrderDetailActivity detail = Robolectric.buildActivity(MineOrderDetailActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> "￥29.7".equals(text(detail, R.id.tv_goods_price)));

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Submitting leaves an unread order notice whose text becomes the order row's content.
        TestSupport.await(() -> "订单已提交，待付款".equals(text(activity, R.id.tv_order_content)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_order_unread).getVisibility());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListNoticeMessageActivity.class).putExtra("status", 2);
        RecyclerView rows = Robolectric.buildActivity(MessageListNoticeMessageActivity.class, intent).setup().get().findViewById(R.id.rlv_notice);
        TestSupport.await(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        // The single notice row must name the order number the store gave this user's first order.
        String orderNo = StubServer.store().userByMobile("13800001106").orders.get(0).get("orderNo").getAsString();
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_message_center_content)).getText().toString().contains(orderNo));
    }

    @Test
    public void viewingANoticeListMarksThatTypeReadForThatUserOnly() throws Exception {
        // Another user gets an order notice too, so the counts can show that marking read is per
        // user.
        addOrderNotice(TestSupport.login("13800001104"), "订单已发货");
        User user = TestSupport.login("13800001103");
        addOrderNotice(user, "订单已发货");
        // Four unread before reading: the three system notices listed below plus the one order
        // notice, as the drop to 1 after reading the system list shows.
        assertEquals("4", unreadCount());
        ActivityController<MessageActivity> center = Robolectric.buildActivity(MessageActivity.class).setup();
        View systemDot = center.get().findViewById(R.id.iv_system_unread);
        TestSupport.await(() -> systemDot.getVisibility() == View.VISIBLE);

        // The centre is paused while the list is open; resuming it must refresh its dots, so the
        // system dot hides while the order dot stays.
        center.pause();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListNoticeMessageActivity.class).putExtra("status", 1);
        MessageListNoticeMessageActivity list = Robolectric.buildActivity(MessageListNoticeMessageActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv_notice);
        TestSupport.await(() -> rows.getAdapter().getItemCount() == 3);
        layout(rows);
        assertEquals("平台服务升级", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_message_center_title)).getText().toString());
        assertEquals("系统通知", text(list, R.id.center_title));

        assertEquals("1", unreadCount());
        center.resume();
        TestSupport.await(() -> systemDot.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, center.get().findViewById(R.id.iv_order_unread).getVisibility());
        // Logging back in as the other user shows that their four unread notices were left alone.
        TestSupport.login("13800001104");
        assertEquals("4", unreadCount());
    }

    @Test
    public void chatListShowsTheOpenSessionsAndARowOpensThatShopsChat() {
        // Sessions live in POPManager's static state, so they are cleared before the empty view is
        // checked.
        POPManager.clearSessions();
        TestSupport.login("13800001105");
        ActivityController<MessageActivity> center = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity activity = center.get();
        ((ViewPager) activity.findViewById(R.id.vp_message)).setCurrentItem(1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llyt_no_data).getVisibility());

        // Opening a chat with shop g2 and receiving one message creates a session with one unread;
        // pausing and resuming makes the list reload.
        IMChatUtils.chatCustomer(activity, "", "书香图书专营店", "g2", null);
        POPManager.receiveMessage("g2", "您好，这本书有货", System.currentTimeMillis());
        center.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.llyt_no_data).getVisibility());
        RecyclerView rows = activity.findViewById(R.id.rlv_message);
        layout(rows);
        View row = rows.getChildAt(0);
        assertEquals("书香图书专营店", ((TextView) row.findViewById(R.id.tv_chat_title)).getText().toString());
        assertEquals("您好，这本书有货", ((TextView) row.findViewById(R.id.tv_chat_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_chat_unread)).getText().toString());
        // The time is matched only as hh:mm because the message was stamped with the current time.
        assertTrue(((TextView) row.findViewById(R.id.tv_chat_time)).getText().toString().matches("\\d\\d:\\d\\d"));

        // Tapping the row opens that shop's chat again, which clears its unread count and keeps
        // the shop name cached.
        row.performClick();
        assertEquals("g2", POPManager.getSessionList().get(0).getContactId());
        assertEquals(0, POPManager.getSessionList().get(0).getUnreadCount());
        assertEquals("书香图书专营店", POPManager.getShopInfo("g2").getName());
    }

    @Test
    public void aSessionWhoseShopIsNotCachedYetIsStillListed() throws Exception {
        POPManager.clearSessions();
        TestSupport.login("13800001109");
        POPManager.openSession("g3", "文具小站", "", System.currentTimeMillis());
        // Empties POPManager's private static shop map by reflection, so the session has no cached
        // shop, and the list must still show it rather than the empty view.
        Field shops = POPManager.class.getDeclaredField("shops");
        shops.setAccessible(true);
        ((java.util.Map<?, ?>) shops.get(null)).clear();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_message)).setCurrentItem(1);
        assertEquals(View.GONE, activity.findViewById(R.id.llyt_no_data).getVisibility());
    }

    @Test
    public void pushReceiverAndServiceAreRegisteredForThePushService() {
        // Resolves the receiver and the service through the package manager by action and package,
        // so the manifest must register these classes for those actions.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent message = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory("com.ixvera.StudyBuy")
                .setPackage("com.ixvera.StudyBuy");
        assertEquals(JPushReceiver.class.getName(), pm.queryBroadcastReceivers(message, 0).get(0).activityInfo.name);
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage("com.ixvera.StudyBuy");
        assertEquals(JPushService.class.getName(), pm.queryIntentServices(service, 0).get(0).serviceInfo.name);
    }

    private static void addOrderNotice(User user, String title) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", server.StubServer.store().nextId());
        notice.addProperty("imgeUrl", "img/notice/order.png");
        notice.addProperty("messageTitle", title);
        notice.addProperty("messageContent", "您的订单已发出，请留意收货。");
        notice.addProperty("messageTime", Store.now());
        user.orderNotices.add(notice);
    }

    private static String unreadCount() throws Exception {
        // A one-slot array lets the anonymous callback hand its result back, since a local it
        // captures must be effectively final.
        String[] count = new String[1];
        // Success stores the count, and errors and failures store marked text, so the await below
        // always ends once any callback runs.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_UNREADCOUNT).get().build()
                .enqueue(RuntimeEnvironment.getApplication(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        count[0] = data;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        count[0] = "error " + msg;
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        count[0] = "failure";
                    }
                });
        TestSupport.await(() -> count[0] != null);
        return count[0];
    }

    private static Fragment shownFragment(MessageActivity activity) {
        int current = ((ViewPager) activity.findViewById(R.id.vp_message)).getCurrentItem();
        // A FragmentPagerAdapter tags each fragment android:switcher:<pager id>:<position>, so the
        // shown page's fragment is found by that tag.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_message + ":" + current);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView view) {
        // Measures and lays out at 720 by 1280 so the RecyclerView binds its first rows as child
        // views.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }
}
