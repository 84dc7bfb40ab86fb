/*
 * Checks the 我的 tab of the main screen under Robolectric with the stub server. It covers the
 * profile header, the feature list whose entries depend on the user's flags, and the screens those
 * entries and header buttons start. Tests change a user's fields in the store directly. They then
 * make the tab load again by pausing and resuming the activity, waiting until the fragment has put
 * in a fresh adapter. Started screens are checked by class, and some are built to check what they
 * show and what they send to the store.
 */
package com.ixvera.StudyBuy.ui.mine;

import static com.ixvera.StudyBuy.ui.mine.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.MainActivity;
import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.ui.mine.activity.CollectionActivity;
import com.ixvera.StudyBuy.ui.mine.activity.HelpListActivity;
import com.ixvera.StudyBuy.ui.mine.activity.HistoryActivity;
import com.ixvera.StudyBuy.ui.mine.activity.IntellectualPropertyActivity;
import com.ixvera.StudyBuy.ui.mine.activity.MessageActivity;
import com.ixvera.StudyBuy.ui.mine.activity.SettledFailActivity;
import com.ixvera.StudyBuy.ui.mine.activity.SettledInFirstActivity;
import com.ixvera.StudyBuy.ui.mine.activity.ShopTotalActivity;
import com.ixvera.StudyBuy.ui.video.VideDetailActivity;
import com.ixvera.commoncore.utils.ACache;
import com.qiyukf.unicorn.api.pop.POPManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Kept so reload can pause and resume the main screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Opens the "我的" tab and waits for its feature list. */
    private RecyclerView open() throws Exception {
        // No extras, so the main screen opens on its default tab and the mine tab is tapped.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tap(main.findViewById(R.id.tv_tab_mine));
        return awaitNewList(null);
    }

    /** Waits until the fragment has set a list adapter other than old (it sets a new one each time). */
    private RecyclerView awaitNewList(RecyclerView.Adapter<?> old) throws Exception {
        RecyclerView list = main.findViewById(R.id.rv_mine_recler);
        // Comparing by identity tells a fresh load from the list already shown; old is null on
        // first open, so any adapter is accepted.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter() != old);
        return list;
    }

    /** Back on the tab after the user's state changed on the server: the profile loads again. */
    private RecyclerView reload(RecyclerView list) throws Exception {
        RecyclerView.Adapter<?> old = list.getAdapter();
        // Resuming makes the fragment fetch the profile again and set a new adapter, which
        // awaitNewList waits for.
        controller.pause().resume();
        return awaitNewList(old);
    }

    private static List<String> names(RecyclerView list) {
        // Reads every row's label in adapter order, so a whole list is checked with one toString
        // comparison.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.tv_mine_gradings));
        }
        return names;
    }

    @Test
    public void loggedOutShowsNoProfileAndEveryEntryAsksForLogin() throws Exception {
        // No login in this test, so the header reads 未登录.
        RecyclerView list = open();
        assertEquals("未登录", text(main.findViewById(R.id.rl_mine_header), R.id.tv_name));
        assertEquals("[我的钱包, 浏览记录, 招商加盟, 知识产权投诉, 反馈与帮助]", names(list).toString());
        // Entries and header buttons alike show the login dialog instead of starting a screen;
        // reset clears the recorded dialog so the second check sees a new one.
        tap(row(list, 0));
        assertEquals("您还没有登录，请先登录！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.reset();
        tap(main.findViewById(R.id.tv_collect));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void profileAndTheDistributionCodeEntry() throws Exception {
        User user = TestSupport.login("13800000901");
        // Fields set on the store's user before opening are what the profile load returns.
        user.nickname = "小明";
        user.avatar = "img/user/a.png";
        RecyclerView list = open();
        TestSupport.await(() -> "小明".equals(text(main.findViewById(R.id.rl_mine_header), R.id.tv_name)));
        // The avatar path is also saved to the app's preferences.
        assertEquals("img/user/a.png", MyApplication.mPreferenceProvider.getPhoto());
        assertEquals("我的钱包", names(list).get(0));
        // Row 2, 招商加盟, has its own test; the other four each start their screen.
        tap(row(list, 0));
        started(main, MyWalletActivity.class);
        tap(row(list, 1));
        started(main, HistoryActivity.class);
        tap(row(list, 3));
        started(main, IntellectualPropertyActivity.class);
        tap(row(list, 4));
        started(main, HelpListActivity.class);

        // With distribution on, 我的分销码 is put first and every other entry moves down one, so the
        // wallet is now row 1.
        user.distribution = 1;
        list = reload(list);
        assertEquals("[我的分销码, 我的钱包, 浏览记录, 招商加盟, 知识产权投诉, 反馈与帮助]", names(list).toString());
        tap(row(list, 0));
        Intent code = started(main, DistributionYardsActivity.class);
        assertEquals("小明", code.getStringExtra("name"));
        assertEquals("img/user/a.png", code.getStringExtra("header"));
        // The QR code path is built from the user's invite code.
        assertEquals("img/qrcode/" + user.inviteCode + ".png", code.getStringExtra("qrCode"));
        DistributionYardsActivity yards = Robolectric.buildActivity(DistributionYardsActivity.class, code).setup().get();
        assertEquals("小明", text(yards.getWindow().getDecorView(), R.id.tv_name));
        tap(row(list, 1));
        started(main, MyWalletActivity.class);
    }

    @Test
    public void shopJoinEntryFollowsTheApplicationStatus() throws Exception {
        User user = TestSupport.login("13800000902");
        // Status 1 only toasts 审核中 and starts nothing.
        user.applyShopStatus = "1";
        RecyclerView list = open();
        tap(row(list, 2));
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Status -1 keeps the 招商加盟 label and opens the failure screen; status 2 relabels the entry
        // 我的店铺 and opens the shop screen.
        user.applyShopStatus = "-1";
        list = reload(list);
        assertEquals("招商加盟", text(row(list, 2), R.id.tv_mine_gradings));
        tap(row(list, 2));
        started(main, SettledFailActivity.class);

        user.applyShopStatus = "2";
        list = reload(list);
        assertEquals("我的店铺", text(row(list, 2), R.id.tv_mine_gradings));
        tap(row(list, 2));
        started(main, ShopTotalActivity.class);

        // An empty status shows the agreement popup, whose web view loads the agreement text as
        // data.
        user.applyShopStatus = "";
        list = reload(list);
        tap(row(list, 2));
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        WebView web = content.findViewById(R.id.wv_view);
        TestSupport.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("商家入驻协议"));
        assertEquals("拒绝", text(content, R.id.tv_cancel));
        // 拒绝 closes the popup without starting anything; after a second tap, submit closes it and
        // opens the first application step.
        click(content, R.id.tv_cancel);
        assertFalse(popup.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(row(list, 2));
        click(popup().getContentView(), R.id.tv_submit);
        assertFalse(popup().isShowing());
        started(main, SettledInFirstActivity.class);
    }

    @Test
    public void headerEntriesOpenTheirScreens() throws Exception {
        TestSupport.login("13800000903");
        open();
        // ids and screens run in step, so tapping ids[i] must start screens[i]; avatar and name
        // both open the personal data screen.
        int[] ids = {R.id.iv_mine_setting, R.id.iv_mine_wether, R.id.tv_name, R.id.riv_img_header, R.id.tv_order_tab,
                R.id.tv_collect, R.id.tv_card_voucher, R.id.tv_car_message_center};
        Class<?>[] screens = {MineSettingActivity.class, MineWelfareCenterActivity.class, MinePersonDataActivity.class,
                MinePersonDataActivity.class, MineOrderActivity.class, CollectionActivity.class, MineCouponActivity.class,
                MessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(main.findViewById(ids[i]));
            started(main, screens[i]);
        }
        // Sessions are cleared first so the shop info read after the tap comes from this tap; it
        // is looked up under the empty shop id.
        POPManager.clearSessions();
        tap(main.findViewById(R.id.tv_customer));
        assertEquals("平台客服", POPManager.getShopInfo("").getName());
        // Runs what the tap left on the main looper before the test ends.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void personDataShowsAvatarNicknameAndMobile() throws Exception {
        User user = TestSupport.login("13800000904");
        user.nickname = "小红";
        open();
        tap(main.findViewById(R.id.riv_img_header));
        // The personal data screen loads the profile itself, so its calls are awaited before
        // nickname and mobile are read.
        MinePersonDataActivity data = launch(main, MinePersonDataActivity.class);
        TestSupport.awaitCalls();
        assertEquals("小红", text(data.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals("13800000904", text(data.getWindow().getDecorView(), R.id.tv_mobile));
    }

    @Test
    public void couponsAreTheCheckoutOnesOrAWord() throws Exception {
        User user = TestSupport.login("13800000905");
        open();
        tap(main.findViewById(R.id.tv_card_voucher));
        MineCouponActivity coupons = launch(main, MineCouponActivity.class);
        TestSupport.awaitCalls();
        // With no coupons the screen shows a word instead of rows.
        assertEquals("暂无优惠券", text(coupons.getWindow().getDecorView(), R.id.tv_no_data));

        // An expired coupon is added and the screen opened again: the word is cleared, and the row
        // shows amount, 已过期 and the end time.
        StubServer.store().addCoupon(user, 1, "满99减20券", 20).addProperty("endTime", "2020-01-01 00:00:00");
        tap(main.findViewById(R.id.tv_card_voucher));
        coupons = launch(main, MineCouponActivity.class);
        TestSupport.awaitCalls();
        assertEquals("", text(coupons.getWindow().getDecorView(), R.id.tv_no_data));
        View row = row(coupons.findViewById(R.id.rlv_list), 0);
        assertEquals("满99减20券|¥20.00|已过期|有效期至 2020-01-01 00:00:00", text(row, R.id.tv_title) + "|"
                + text(row, R.id.tv_money) + "|" + text(row, R.id.tv_condition) + "|" + text(row, R.id.tv_time));
    }

    @Test
    public void settingLogsOutBackToTheTab() throws Exception {
        TestSupport.login("13800000906");
        open();
        tap(main.findViewById(R.id.iv_mine_setting));
        MineSettingActivity setting = launch(main, MineSettingActivity.class);
        // Logout clears token and user id to empty, starts the main screen and finishes settings;
        // back on the tab the header shows logged out.
        tap(setting.findViewById(R.id.tv_logout));
        assertEquals("", MyApplication.mPreferenceProvider.getToken());
        assertEquals("", MyApplication.mPreferenceProvider.getUId());
        started(setting, MainActivity.class);
        assertTrue(setting.isFinishing());
        controller.pause().resume();
        assertEquals("未登录", text(main.findViewById(R.id.rl_mine_header), R.id.tv_name));
    }

    @Test
    public void helpListsEntriesAndSendsFeedback() throws Exception {
        User user = TestSupport.login("13800000907");
        // Row 4 is 反馈与帮助 in the list without the distribution entry.
        tap(row(open(), 4));
        HelpListActivity help = launch(main, HelpListActivity.class);
        TestSupport.awaitCalls();
        assertEquals("如何查看订单物流？", text(row(help.findViewById(R.id.rlv_list), 0), R.id.tv_question));
        type(help, R.id.et_feedback, "希望多些课程");
        tap(help.findViewById(R.id.tv_submit));
        TestSupport.awaitCalls();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The store keeps each feedback text on the user.
        assertEquals("[希望多些课程]", user.feedbacks.toString());
    }

    @Test
    public void ipComplaintNeedsEveryFieldThenSubmits() throws Exception {
        User user = TestSupport.login("13800000908");
        tap(row(open(), 3));
        IntellectualPropertyActivity complaint = launch(main, IntellectualPropertyActivity.class);
        type(complaint, R.id.et_goods_name, "初中数学同步练习");
        type(complaint, R.id.et_content, "盗用了我的教材");
        tap(complaint.findViewById(R.id.tv_submit));
        // Goods name and content are filled but mobile is not, so submit toasts and the screen
        // stays.
        assertEquals("请输入联系手机号", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.et_mobile, "13900000001");
        tap(complaint.findViewById(R.id.tv_submit));
        TestSupport.await(complaint::isFinishing);
        // The stored complaint holds exactly the three typed fields, in this order.
        assertEquals("{\"goodsName\":\"初中数学同步练习\",\"content\":\"盗用了我的教材\",\"mobile\":\"13900000001\"}",
                user.ipComplaints.get(0).toString());
    }

    @Test
    public void shopApplicationIsReviewedThenRefusedThenApproved() throws Exception {
        User user = TestSupport.login("13800000909");
        RecyclerView list = open();
        // New user with no application, so row 2 opens the agreement popup, and submitting it
        // starts the application.
        tap(row(list, 2));
        click(popup().getContentView(), R.id.tv_submit);
        SettledInFirstActivity apply = launch(main, SettledInFirstActivity.class);
        type(apply, R.id.et_shop_name, "小明书店");
        type(apply, R.id.et_contact_name, "小明");
        type(apply, R.id.et_mobile, "13900000002");
        tap(apply.findViewById(R.id.tv_submit));
        TestSupport.await(apply::isFinishing);
        // The application puts the user under review, so after a reload the entry toasts 审核中.
        list = reload(list);
        tap(row(list, 2));
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());

        // Refusal with a reason: the failure screen shows it, and its submit starts a new
        // application.
        user.applyShopStatus = "-1";
        user.applyShopReason = "缺少营业执照";
        list = reload(list);
        tap(row(list, 2));
        SettledFailActivity fail = launch(main, SettledFailActivity.class);
        TestSupport.awaitCalls();
        assertEquals("缺少营业执照", text(fail.getWindow().getDecorView(), R.id.tv_reason));
        tap(fail.findViewById(R.id.tv_submit));
        started(fail, SettledInFirstActivity.class);

        // Approval: the shop screen shows what was entered in the application.
        user.applyShopStatus = "2";
        list = reload(list);
        tap(row(list, 2));
        View shop = launch(main, ShopTotalActivity.class).getWindow().getDecorView();
        TestSupport.awaitCalls();
        assertEquals("小明书店|小明|13900000002", text(shop, R.id.tv_shop_name) + "|" + text(shop, R.id.tv_contact_name) + "|" + text(shop, R.id.tv_mobile));
    }

    @Test
    public void videoPermissionFollowsAReceivedOrderWhenTheMineTabComesBack() throws Exception {
        User user = TestSupport.login("13800000903");
        order(user, 3);
        // The cached video permission is set to 0 first, so the first video tap shows a dialog and
        // starts nothing.
        ACache.get(RuntimeEnvironment.getApplication()).put("videopermissions", "0");
        RecyclerView list = open();
        tap(main.findViewById(R.id.tv_tab_video));
        RecyclerView videos = main.findViewById(R.id.rv_hot_tujian);
        TestSupport.await(() -> videos.getAdapter().getItemCount() > 0);
        click(row(videos, 0), R.id.ll_video_tuijian);
        assertEquals("狂商场", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(main.findViewById(R.id.tv_tab_mine));
        tap(main.findViewById(R.id.tv_order_tab));
        MineOrderActivity orders = launch(main, MineOrderActivity.class);
        awaitLoading();
        // After the first order's action button and okDialog, reloading the tab fetches the
        // profile again, and the same video tap opens the video detail.
        click(row(orders.findViewById(R.id.rlv_order), 0), R.id.tv_mine_go_pay);
        okDialog();
        awaitLoading();
        reload(list);
        tap(main.findViewById(R.id.tv_tab_video));
        click(row(videos, 0), R.id.ll_video_tuijian);
        started(main, VideDetailActivity.class);
    }
}
