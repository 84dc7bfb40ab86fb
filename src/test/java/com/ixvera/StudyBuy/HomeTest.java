/*
 * Drives MainActivity's home tab under Robolectric against the stub server and checks that the
 * banner, tabs, cards, red-packet popups, recommend paging, video gate and message badge open the
 * expected screens with the expected extras. Each test builds its screen through home(), which
 * waits until every asynchronous home load has landed and registers the controller in MAINS so
 * destroy() tears it down afterwards. Tests that edit the server store undo the edit in a finally
 * block, so later tests see the seeded data. Launches are read back one at a time through
 * assertOpened, so clicks and assertions must follow the order in which activities start.
 */
package com.ixvera.StudyBuy;

import static com.ixvera.StudyBuy.GoodsTest.layout;
import static com.ixvera.StudyBuy.GoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.HomeOpenOneRedPacketBean;
import com.ixvera.StudyBuy.ui.adapter.SearchAdapter;
import com.ixvera.StudyBuy.ui.home.activty.ClassifyActivity;
import com.ixvera.StudyBuy.ui.home.activty.FreightVoucherActivity;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.StudyBuy.ui.home.activty.NewPersonRedPacketActivity;
import com.ixvera.StudyBuy.ui.home.activty.NewgiftBagActivity;
import com.ixvera.StudyBuy.ui.home.activty.NormalWebViewActivity;
import com.ixvera.StudyBuy.ui.home.activty.SearchActivity;
import com.ixvera.StudyBuy.ui.home.activty.StoreDetaiKingKongAreaActivity;
import com.ixvera.StudyBuy.ui.home.activty.StoreDetailActivity;
import com.ixvera.StudyBuy.ui.login.activity.LoginActivity;
import com.ixvera.StudyBuy.ui.mine.activity.MessageActivity;
import com.ixvera.StudyBuy.ui.video.VideDetailActivity;
import com.ixvera.commoncore.utils.ACache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The MainActivities of a test: destroyed after it, so that they leave EventBus. */
    private static final List<ActivityController<MainActivity>> MAINS = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        // The server is started once for the class, before any activity is built; tests then edit
        // its data directly through StubServer.store().
        TestSupport.startServer();
    }

    @After
    public void destroy() {
        for (ActivityController<MainActivity> main : MAINS) {
            // Walks the lifecycle in order, since each controller was left resumed by setup().
            main.pause().stop().destroy();
        }
        // Emptied so the next test does not tear these controllers down a second time.
        MAINS.clear();
    }

    @Test
    public void topDataOpensGoodsVideoPageCategoriesAndSearch() throws Exception {
        TestSupport.login("13800000401");
        MainActivity main = home();
        // The video test shows that a cached 1 lets a video open while 0 brings up the shop
        // prompt, so this makes banner entry 1 open the video detail.
        ACache.get(main).put("videopermissions", "1");
        ViewGroup banner = main.findViewById(R.id.banner);
        // The seeded banner has three entries, and the clicks below tie each index to a target: 0
        // to goods 101, 1 to video 501 and 2 to a web page.
        assertEquals(3, banner.getChildCount());
        banner.getChildAt(0).performClick();
        assertOpened(main, GoodsDetailActivity.class, "goods_id", "101");
        banner.getChildAt(1).performClick();
        assertOpened(main, VideDetailActivity.class, "videoId", "501");
        banner.getChildAt(2).performClick();
        Intent page = assertOpened(main, NormalWebViewActivity.class, "url", "https://example.com/activity");
        // Building the web screen from the captured intent checks that the url extra really
        // reaches the WebView, not only the intent.
        WebView web = Robolectric.buildActivity(NormalWebViewActivity.class, page).setup().get().findViewById(R.id.wv_normal);
        assertEquals("https://example.com/activity", shadowOf(web).getLastLoadedUrl());

        TabLayout tabs = main.findViewById(R.id.tby_home);
        // Tab 0 is only checked for its label; selecting tab 2 must start ClassifyActivity with
        // that tab's keyword and type 1.
        assertEquals("热搜", text(tabs.getTabAt(0).getCustomView(), R.id.tv_tab_name));
        tabs.getTabAt(2).select();
        Intent classify = assertOpened(main, ClassifyActivity.class, "keywords", "文具");
        assertEquals(1, classify.getIntExtra("type", 0));

        // The search banner and the shopping-centre icon both open search prefilled with the same
        // value, so both entry points are covered.
        main.findViewById(R.id.tb_home_search_banner).performClick();
        assertOpened(main, SearchActivity.class, "search_value", "数学同步练习");
        click(main, R.id.iv_home_shopping_center);
        assertOpened(main, SearchActivity.class, "search_value", "数学同步练习");

        // Each area entry opens the area screen with a category id, a full name and a short name
        // taken from the home data.
        click(main, R.id.ll_home_sprint);
        Intent area = assertOpened(main, StoreDetaiKingKongAreaActivity.class, "category_id", "311");
        assertEquals("模拟卷", area.getStringExtra("category_name"));
        assertEquals("冲刺", area.getStringExtra("short_name"));
        click(main, R.id.ll_home_simulate);
        assertOpened(main, StoreDetaiKingKongAreaActivity.class, "short_name", "语文");
    }

    @Test
    public void recommendPagesRefreshAppendEndAndAFailedPageIsAskedAgain() throws Exception {
        // Ten copies give the recommend list more than one page; the counts below expect 20 rows
        // on the first page and 21 once the next page lands.
        List<JsonObject> extra = GoodsTest.copies("goods", "goodsName", "首页推荐", 10);
        // An empty goods object, kept in the store for one load-more only, so that the server
        // answers that page with an error.
        JsonObject broken = new JsonObject();
        try {
            MainActivity main = home();
            RecyclerView grid = main.findViewById(R.id.rv_hot_tuijian);
            SmartRefreshLayout refresh = main.findViewById(R.id.srf_layout);
            TestSupport.await(() -> grid.getAdapter().getItemCount() == 20);
            layout(grid);
            // layout() gives the grid a size so its rows exist as children and can be clicked.
            grid.getChildAt(0).findViewById(R.id.ll_enter_goods_detail).performClick();
            assertOpened(main, GoodsDetailActivity.class, "goods_id", "101");

            // With the broken entry present the load fails with the error toast; once it is
            // removed the loader must have stopped, so the same page can be asked for again.
            StubServer.store().data.getAsJsonArray("goods").add(broken);
            refresh.autoLoadMore();
            TestSupport.await(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
            StubServer.store().data.getAsJsonArray("goods").remove(broken);
            assertFalse(refresh.isLoading());
            // The retry brings the 21st row; one more load-more finds nothing further, after which
            // the layout refuses a new load-more.
            refresh.autoLoadMore();
            TestSupport.await(() -> grid.getAdapter().getItemCount() == 21);
            refresh.autoLoadMore();
            TestSupport.await(() -> !refresh.isLoading());
            assertFalse(refresh.autoLoadMore());

            // A refresh goes back to the first page: the grid drops to 20 rows and loading more is
            // allowed again.
            refresh.autoRefresh();
            TestSupport.await(() -> !refresh.isRefreshing());
            assertEquals(20, grid.getAdapter().getItemCount());
            assertTrue(refresh.autoLoadMore());
            // With the recommend endpoint refused, a refresh must still end its spinner once the
            // outstanding calls are awaited.
            try (AutoCloseable off = TestSupport.refuse(NetUrlUtils.HOME_RECOMMEND_LIST)) {
                refresh.autoRefresh();
                TestSupport.awaitCalls();
                assertFalse(refresh.isRefreshing());
            }
        } finally {
            // Runs whether the test passed or not; removing broken a second time covers a failure
            // before the first removal.
            GoodsTest.drop("goods", extra);
            StubServer.store().data.getAsJsonArray("goods").remove(broken);
        }
    }

    @Test
    public void refreshKeepsOneTabListener() throws Exception {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tby_home);
        ((SmartRefreshLayout) main.findViewById(R.id.srf_layout)).autoRefresh();
        TestSupport.await(() -> !((SmartRefreshLayout) main.findViewById(R.id.srf_layout)).isRefreshing());
        // After the refresh the four tabs are rebuilt; one selection must start exactly one
        // ClassifyActivity, and the null check fails if a second listener fired a second launch.
        TestSupport.await(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(1).select();
        assertOpened(main, ClassifyActivity.class, "keywords", "图书");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aTopCategoryTabListsTheGoodsOfEveryCategoryBelowIt() throws Exception {
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.tby_home)).getTabAt(1).select();
        Intent opened = assertOpened(main, ClassifyActivity.class, "keywords", "图书");
        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class, opened).setup().get();
        RecyclerView grid = classify.findViewById(R.id.rv_right_classify);
        // Seven entries are expected for the top category, so the goods of the categories below it
        // have to be gathered into one list.
        TestSupport.await(() -> ((SearchAdapter) grid.getAdapter()).getData().size() == 7);
    }

    @Test
    public void videoNeedsLoginThenAReceivedOrderAsTheLoginAnswerSays() throws Exception {
        // Created in the store but not logged in, so the home screen starts as a guest.
        User user = StubServer.store().newUser("13800000402", "123456", "");
        MainActivity main = home();
        RecyclerView videos = main.findViewById(R.id.rv_video);
        layout(videos);
        View video = videos.getChildAt(0).findViewById(R.id.ll_home_video);
        video.performClick();
        // As a guest, tapping a video only shows the login prompt.
        assertEquals("您还没有登录，请先登录！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        login(user.mobile);
        // Without a received order the login answer caches 0, and a tap then offers the shop
        // dialog whose positive button starts StoreDetailActivity.
        assertEquals("0", ACache.get(main).getAsString("videopermissions"));
        video.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("狂商场", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the dialog's click handler has run and the launch is queued
        // before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(StoreDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // One order line for goods 101 with its first sku; setting order status 4 is what makes
        // the next login cache 1 and let the video open.
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", "101");
        line.addProperty("skuId", StubServer.store().find("goods", "101").getAsJsonArray("skuList").get(0).getAsJsonObject().get("id").getAsString());
        line.addProperty("num", 1);
        StubServer.store().newOrder(user, Arrays.asList(line), null, 0).addProperty("orderStatus", 4);
        login(user.mobile);
        assertEquals("1", ACache.get(main).getAsString("videopermissions"));
        video.performClick();
        assertOpened(main, VideDetailActivity.class, "videoId", "501");
    }

    @Test
    public void newUserMysteryPacketOpensOnceAndCardsOpenTheirScreens() throws Exception {
        User user = TestSupport.login("13800000403");
        MainActivity main = home();
        // A fresh user sees 7 as the new-user count, the freight card ready to view, and the
        // mystery packet icon and popup showing.
        assertEquals("7", text(main, R.id.tv_home_past));
        assertEquals("立即查看", text(main, R.id.tv_chakan_two));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_open_redpacket).getVisibility());
        PopupWindow packet = popup();
        assertTrue(packet.isShowing());
        // Opening the packet closes the popup; once the server answers, the latest dialog is gone
        // and NewPersonRedPacketActivity starts with the drawn packet.
        packet.getContentView().findViewById(R.id.tv_red_packet_open).performClick();
        assertFalse(packet.isShowing());
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent opened = assertOpened(main, NewPersonRedPacketActivity.class, "sharetile", "邀请好友领红包");
        String money = ((HomeOpenOneRedPacketBean) opened.getSerializableExtra("data")).getMoney();
        // The amount is drawn from 3, 5 and 8, so the test checks membership, then that the user's
        // first coupon holds the same money.
        assertTrue(money, Arrays.asList("3", "5", "8").contains(money));
        assertEquals(Double.parseDouble(money), user.coupons.get(0).get("money").getAsDouble(), 0);
        // After opening, the icon hides and tv_title01 shows the amount; tapping the icon again is
        // answered with the already-claimed toast.
        TestSupport.await(() -> main.findViewById(R.id.iv_open_redpacket).getVisibility() == View.GONE);
        assertEquals(money, text(main, R.id.tv_title01));

        click(main, R.id.iv_open_redpacket);
        TestSupport.await(() -> "您已领取过神秘红包".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void centreSlotPagesTheGoodsOfItsCategory() throws Exception {
        // Twenty copies make the category span pages; centre slot 1 is pointed at category 10 so
        // the mathematics entry opens it, and the finally block puts back 111.
        List<JsonObject> extra = GoodsTest.copies("goods", "goodsName", "专区练习", 20);
        JsonArray centre = StubServer.store().data.getAsJsonObject("home").getAsJsonArray("centerCategoryList");
        centre.set(1, new JsonPrimitive("10"));
        try {
            MainActivity main = home();
            click(main, R.id.ll_home_mathematics);
            Intent opened = assertOpened(main, StoreDetaiKingKongAreaActivity.class, "category_name", "图书");
            Activity area = Robolectric.buildActivity(StoreDetaiKingKongAreaActivity.class, opened).setup().get();
            RecyclerView grid = area.findViewById(R.id.rv_area_goods);
            TestSupport.await(() -> grid.getAdapter().getItemCount() == 20);
            // The area grid has two columns; one load-more adds seven rows, 20 to 27.
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            ((SmartRefreshLayout) area.findViewById(R.id.srl_layout)).autoLoadMore();
            TestSupport.await(() -> grid.getAdapter().getItemCount() == 27);
            layout(grid);
            grid.getChildAt(0).performClick();
            assertOpened(area, GoodsDetailActivity.class, "goods_id", "101");
        } finally {
            GoodsTest.drop("goods", extra);
            centre.set(1, new JsonPrimitive("111"));
        }
    }

    @Test
    public void freightCardShowsTheVoucherAndItsDaysLeft() throws Exception {
        // Moves registration back two days in milliseconds, so the voucher reports 7 − 2 = 5 days
        // left of the seven a fresh user is shown.
        TestSupport.login("13800000408").registerTime -= 2 * 24 * 60 * 60 * 1000L;
        MainActivity main = home();
        click(main, R.id.tv_chakan_two);
        // Read with getNextStartedActivity rather than assertOpened because no string extra is
        // checked here.
        Activity voucher = Robolectric.buildActivity(FreightVoucherActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> !text(voucher, R.id.tv_simple_content).isEmpty());
        assertEquals("新人运费券：￥10\n剩余5天", text(voucher, R.id.tv_simple_content));
    }

    @Test
    public void giftCardShowsTheShareTitleAndShares() throws Exception {
        MainActivity main = home();
        click(main, R.id.tv_chakan_three);
        Intent opened = assertOpened(main, NewgiftBagActivity.class, "shareicon", "img/share/redpacket.png");
        Activity gift = Robolectric.buildActivity(NewgiftBagActivity.class, opened).setup().get();
        assertEquals("邀请好友领红包", text(gift, R.id.tv_gift_title));
        gift.findViewById(R.id.tv_gift_share).performClick();
        // Sharing from the gift screen first shows the share popup; choosing its tv_wx option is
        // expected to end with the failure toast.
        PopupWindow share = popup();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.tv_wx).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterTheNewUserDaysNoCountdownVoucherNorPacket() throws Exception {
        User user = TestSupport.login("13800000404");
        // Seven days back ends the new-user period: the countdown hides, the freight card reads as
        // taken and is disabled, and the packet icon is gone.
        user.registerTime -= 7 * 24 * 60 * 60 * 1000L;
        MainActivity main = home();
        assertEquals(View.GONE, main.findViewById(R.id.tv_home_past).getVisibility());
        assertEquals("已领取", text(main, R.id.tv_chakan_two));
        assertFalse(main.findViewById(R.id.tv_chakan_two).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.iv_open_redpacket).getVisibility());
    }

    @Test
    public void codeLoginReloadsTheRedPacketsOfTheUser() throws Exception {
        User user = StubServer.store().newUser("13800000405", "123456", "");
        // A store-only user with a mystery amount of 5 keeps the packet icon showing on the guest
        // home screen.
        user.mysticalMoney = "5";
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_open_redpacket).getVisibility());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The title bar's right button is pressed before filling edt_code, the code field, rather
        // than the et_login_code field that login() fills with a password.
        login.findViewById(R.id.tv_titlebar_right).performClick();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(user.mobile);
        // Stores the code under the mobile plus login key, so the server accepts 246810 for this
        // user.
        StubServer.store().smsCodes.put(user.mobile + "login", "246810");
        ((EditText) login.findViewById(R.id.edt_code)).setText("246810");
        click(login, R.id.tv_login_enter);
        // The home screen built before the login must reload the user's packets by itself and show
        // 5.
        TestSupport.await(() -> main.findViewById(R.id.iv_open_redpacket).getVisibility() == View.GONE);
        assertEquals("5", text(main, R.id.tv_title01));
    }

    @Test
    public void unreadBadgeAndMessagesFollowLogin() throws Exception {
        MainActivity guest = home();
        click(guest, R.id.iv_home_messge);
        assertEquals("您还没有登录，请先登录！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // As a guest the message icon shows the login prompt and the unread badge stays hidden.
        assertEquals(View.GONE, guest.findViewById(R.id.mtv_num).getVisibility());

        TestSupport.login("13800000406");
        // A fresh home screen is built after the login, since the guest one loaded its badge as a
        // guest.
        MainActivity main = home();
        TestSupport.await(() -> main.findViewById(R.id.mtv_num).getVisibility() == View.VISIBLE);
        assertEquals("3", text(main, R.id.mtv_num));
        click(main, R.id.iv_home_messge);
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPopupShowsUntilAgreed() throws Exception {
        TestSupport.login("13800000407").mysticalMoney = "3";
        home();
        // The latest popup at this point is the privacy popup, shown over the home screen.
        PopupWindow privacy = popup();
        privacy.getContentView().findViewById(R.id.tv_yinsi_agree).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(MyApplication.mPreferenceProvider.getPrivacyAgreed());
        // Agreeing stores the flag, so a second home screen shows no new popup and the latest
        // popup is still the first one.
        home();
        assertSame(privacy, popup());
    }

    @Test
    public void classifyAndMoreSwitchTheMainTab() throws Exception {
        MainActivity main = home();
        click(main, R.id.iv_classify);
        // The classify and more buttons start MainActivity again with JumpPosition 1 and 2; the
        // test passes that intent back through onNewIntent and checks which bottom tab is
        // selected.
        main.onNewIntent(assertOpened(main, MainActivity.class, "JumpPosition", "1"));
        assertTrue(main.findViewById(R.id.tv_tab_category).isSelected());
        click(main, R.id.tv_more);
        main.onNewIntent(assertOpened(main, MainActivity.class, "JumpPosition", "2"));
        assertTrue(main.findViewById(R.id.tv_tab_video).isSelected());
    }

    /** MainActivity on its home tab, once the top data, the goods, the videos and the red packets are in. */
    private static MainActivity home() throws Exception {
        // setup() runs create through resume, so the asynchronous home loads have started once it
        // returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MAINS.add(controller);
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tby_home);
        RecyclerView goods = main.findViewById(R.id.rv_hot_tuijian);
        RecyclerView videos = main.findViewById(R.id.rv_video);
        // Four tabs, at least one goods row, a video adapter and freight card text together mark
        // every load as arrived; the video list is checked for an adapter, not for rows.
        TestSupport.await(() -> tabs.getTabCount() == 4 && goods.getAdapter().getItemCount() > 0
                && videos.getAdapter() != null && !text(main, R.id.tv_chakan_two).isEmpty());
        return main;
    }

    /** Signs in through the login screen by password, as the user does. */
    private static void login(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_code)).setText("123456");
        click(login, R.id.tv_login_enter);
        // The login screen finishing marks the login answer as handled.
        TestSupport.await(login::isFinishing);
        // The home screen reloads its red packets on the login event: let that answer land in
        // this test, not in the next one.
        TestSupport.awaitCalls();
    }

    private static PopupWindow popup() {
        // Reads the application shadow, so it returns whichever popup any screen showed last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks and lets ButterKnife's debounce re-enable before the next click. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent assertOpened(Activity from, Class<?> screen, String key, String value) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // launch in order; a null result fails at getComponent.
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(value, opened.getStringExtra(key));
        return opened;
    }
}
