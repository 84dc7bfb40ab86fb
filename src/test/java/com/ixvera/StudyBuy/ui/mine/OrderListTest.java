/*
 * Robolectric tests for the "my orders" screen, a ViewPager of seven status tabs. Each tab holds a
 * paged, refreshable order list. Tests seed one user's orders by status, open the screen and reach
 * each tab's fragment by the tag the pager gives it. They then check paging and recovery from a
 * failed page, each status's row buttons and the screens those buttons start, confirm, delete and
 * buy-again actions, and payment. Payment covers setting a pay password, wrong passwords, too
 * little balance, a successful balance payment, the WeChat and Alipay paths and the pay countdown.
 * open() sets the activity field that tab() and every test below use.
 */
package com.ixvera.StudyBuy.ui.mine;

import static com.ixvera.StudyBuy.ui.mine.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Chronometer;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.MainActivity;
import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.config.Constants;
import com.ixvera.StudyBuy.ui.home.activty.PaySucessActivity;
import com.ixvera.StudyBuy.ui.mine.activity.EvaluateOrderListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;
import server.StubServer;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    private MineOrderActivity activity;

    /** Opens "my orders" and waits for the first tab's list. */
    private View open() throws Exception {
        // setup() resumes the screen, which starts loading the first tab; awaitLoading waits until
        // that list is filled.
        activity = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        awaitLoading();
        return tab(0);
    }

    private View tab(int position) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_order);
        // The test switches page and waits for loading only when the tab is not already shown,
        // since the current tab has already loaded.
        if (pager.getCurrentItem() != position) {
            pager.setCurrentItem(position);
            awaitLoading();
        }
        // "android:switcher:<pager id>:<position>" is the tag that FragmentPagerAdapter gives its
        // fragments. If the fragment has not been created, this returns null and getView() throws.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_order + ":" + position);
        return fragment.getView();
    }

    private static int rows(View tab) {
        return ((RecyclerView) tab.findViewById(R.id.rlv_order)).getAdapter().getItemCount();
    }

    private static void loadMore(View tab) throws Exception {
        ((SmartRefreshLayout) tab.findViewById(R.id.refresh_layout)).autoLoadMore();
        awaitLoading();
    }

    @Test
    public void tabsListOrdersByStatusPageByPage() throws Exception {
        User user = TestSupport.login("13800000701");
        // There are 12 unpaid orders, 1 waiting for receipt and 1 cancelled, 14 in all. The "all"
        // tab therefore shows page_size rows at first and 14 after loading more.
        for (int i = 0; i < 12; i++) {
            order(user, 1);
        }
        order(user, 3);
        order(user, 0);
        View all = open();
        TabLayout tabs = activity.findViewById(R.id.tl_order);
        assertEquals(7, tabs.getTabCount());
        assertEquals("退款/售后", tabs.getTabAt(6).getText());
        assertEquals(Constants.page_size, rows(all));
        loadMore(all);
        assertEquals(14, rows(all));

        View unpaid = tab(1);
        // The unpaid tab's first page also stops at page_size, even though the tab holds 12
        // orders.
        assertEquals(Constants.page_size, rows(unpaid));
        assertEquals("待付款", text(row(unpaid.findViewById(R.id.rlv_order), 0), R.id.tv_order_list));
        View toReceive = tab(3);
        assertEquals(1, rows(toReceive));
        // A tab with rows hides its llyt_no_data placeholder, and the empty "to ship" tab shows
        // it.
        assertEquals(View.GONE, toReceive.findViewById(R.id.llyt_no_data).getVisibility());
        View toShip = tab(2);
        assertEquals(0, rows(toShip));
        assertEquals(View.VISIBLE, toShip.findViewById(R.id.llyt_no_data).getVisibility());
        // Tab 5 lists cancelled orders, which are status 0, so its first row reads "已取消".
        View cancelled = tab(5);
        assertEquals("已取消", text(row(cancelled.findViewById(R.id.rlv_order), 0), R.id.tv_order_list));
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        User user = TestSupport.login("13800000702");
        for (int i = 0; i < 12; i++) {
            order(user, 1);
        }
        View all = open();
        // Logging the user in again on the server changes user.token, so the token the app holds
        // is stale and the load-more fails. The list must keep its page_size rows.
        StubServer.store().login(user);
        loadMore(all);
        assertEquals(Constants.page_size, rows(all));
        MyApplication.mPreferenceProvider.setToken(user.token);
        // Once the current token is restored, the retry asks for the same page again: the list
        // ends at exactly 12 rows, with nothing skipped or duplicated.
        loadMore(all);
        assertEquals(12, rows(all));
    }
    private static String buttons(View row) {
        // Joins the status label and the three row buttons with "|"; a button with no text adds an
        // empty string.
        return text(row, R.id.tv_order_list) + "|" + text(row, R.id.tv_mine_go_pay) + "|"
                + text(row, R.id.tv_mine_look_detail) + "|" + text(row, R.id.tv_mine_delete_order);
    }

    @Test
    public void eachStatusShowsItsButtonsAndTheyOpenTheirScreens() throws Exception {
        User user = TestSupport.login("13800000703");
        JsonObject[] orders = new JsonObject[7];
        // One order is created for each status from 0 to 6. The list shows the newest first, so
        // the order with status s sits in row 6 - s.
        for (int status = 0; status <= 6; status++) {
            orders[status] = order(user, status);
        }
        RecyclerView list = open().findViewById(R.id.rlv_order);
        // Statuses 4 and 5 both read "已完成"; they differ only in the first button, "去评价" for 4 and
        // "删除订单" for 5.
        String[] expected = {"已取消|重新购买|查看详情|删除订单", "待付款|去付款|查看详情|", "待发货|查看详情||",
                "待收货|确认收货|查看详情|", "已完成|去评价|查看详情|", "已完成|删除订单|查看详情|", "已关闭|删除订单|查看详情|"};
        for (int status = 0; status <= 6; status++) {
            assertEquals(expected[status], buttons(row(list, 6 - status)));
        }
        // Each pair holds a status and the view to tap in that status's row. All four taps must
        // open the detail screen with that order's id, including a tap on the whole row
        // (ll_mine_order) of the unpaid order.
        int[][] taps = {{2, R.id.tv_mine_go_pay}, {5, R.id.tv_mine_look_detail}, {6, R.id.tv_mine_look_detail}, {1, R.id.ll_mine_order}};
        for (int[] tap : taps) {
            click(row(list, 6 - tap[0]), tap[1]);
            assertEquals(orders[tap[0]].get("id").getAsString(), started(activity, MineOrderDetailActivity.class).getStringExtra("orderId"));
        }
        // Row 2 holds the status-4 order, and its "去评价" button opens evaluation instead of the
        // detail screen.
        click(row(list, 2), R.id.tv_mine_go_pay);
        assertEquals(orders[4].get("id").getAsString(), started(activity, EvaluateOrderListActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void statusButtonsConfirmDeleteAndBuyAgain() throws Exception {
        User user = TestSupport.login("13800000704");
        JsonObject cancelled = order(user, 0);
        JsonObject toReceive = order(user, 3);
        JsonObject closed = order(user, 6);
        // The newest order comes first, so the rows are closed (0), waiting for receipt (1) and
        // cancelled (2).
        RecyclerView list = open().findViewById(R.id.rlv_order);
        click(row(list, 1), R.id.tv_mine_go_pay);
        okDialog();
        awaitLoading();
        awaitLoading();
        // Confirming receipt moves the order to status 4, and its row's first button changes to
        // "去评价".
        assertEquals(4, toReceive.get("orderStatus").getAsInt());
        assertEquals("去评价", text(row(list, 1), R.id.tv_mine_go_pay));
        click(row(list, 0), R.id.tv_mine_go_pay);
        okDialog();
        awaitLoading();
        awaitLoading();
        // Deleting the closed order removes it, so the cancelled order moves up to row 1.
        assertFalse(user.orders.contains(closed));
        click(row(list, 1), R.id.tv_mine_go_pay);
        awaitLoading();
        assertEquals("3", started(activity, MainActivity.class).getStringExtra("rePay"));
        // Buying again opens MainActivity with rePay "3" and puts the order's goods into the cart,
        // where the first line has a quantity of 2.
        assertEquals(2, user.cart.get(0).get("num").getAsInt());
        click(row(list, 1), R.id.tv_mine_delete_order);
        okDialog();
        awaitLoading();
        awaitLoading();
        assertFalse(user.orders.contains(cancelled));
        // After the cancelled order is deleted, only the order waiting for receipt remains.
        assertEquals(1, rows(list));
    }

    @Test
    public void balancePayNeedsAPayPasswordEnoughMoneyAndThenPays() throws Exception {
        User user = TestSupport.login("13800000705");
        JsonObject order = order(user, 1);
        RecyclerView list = open().findViewById(R.id.rlv_order);
        // The sheet shows the order's amount, 71.6. The user has no pay password yet, so choosing
        // balance payment raises an alert, and confirming it leads to AccountSecurityActivity.
        Dialog sheet = pay(row(list, 0).findViewById(R.id.tv_mine_go_pay), R.id.iv_pay_balance);
        assertEquals("71.6", text(sheet.getWindow().getDecorView(), R.id.tv_pay_money));
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        okDialog();
        AccountSecurityActivity security = launch(activity, AccountSecurityActivity.class);
        // The password screen refuses a 5-digit password, then refuses two entries that do not
        // match, and saves only when both entries are "123456".
        type(security, R.id.et_pay_password, "12345");
        tap(security.findViewById(R.id.tv_submit));
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        type(security, R.id.et_pay_password, "123456");
        type(security, R.id.et_pay_password_again, "123465");
        tap(security.findViewById(R.id.tv_submit));
        assertEquals("两次输入的支付密码不一致", ShadowToast.getTextOfLatestToast());
        type(security, R.id.et_pay_password_again, "123456");
        tap(security.findViewById(R.id.tv_submit));
        TestSupport.await(security::isFinishing);
        assertEquals("123456", user.payPassword);

        // With a balance of 10 the wrong password is reported first; the correct password then
        // reports "余额不足" because 10 is less than 71.6.
        user.balance = 10;
        payWithBalance(row(list, 0).findViewById(R.id.tv_mine_go_pay), "111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        payWithBalance(row(list, 0).findViewById(R.id.tv_mine_go_pay), "123456");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        user.balance = 100;
        payWithBalance(row(list, 0).findViewById(R.id.tv_mine_go_pay), "123456");
        assertEquals("71.6", started(activity, PaySucessActivity.class).getStringExtra("money"));
        // 100 - 71.6 leaves 28.4; a "-" wallet record is added first and the order moves to status
        // 2.
        assertEquals(28.4, user.balance, 0.001);
        assertEquals("-", user.walletRecords.get(0).get("sign").getAsString());
        assertEquals(2, order.get("orderStatus").getAsInt());
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        User user = TestSupport.login("13800000706");
        JsonObject order = order(user, 1);
        RecyclerView list = open().findViewById(R.id.rlv_order);
        // WeChat only closes the sheet, and Alipay ends with a "支付取消！" toast. Neither starts a
        // screen or changes the order from status 1.
        Dialog sheet = pay(row(list, 0).findViewById(R.id.tv_mine_go_pay), R.id.iv_pay_weChat);
        TestSupport.await(() -> !sheet.isShowing());
        pay(row(list, 0).findViewById(R.id.tv_mine_go_pay), R.id.iv_pay_alipay);
        TestSupport.await(() -> "支付取消！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, order.get("orderStatus").getAsInt());
    }

    @Test
    public void payCountdownStopsAtZero() throws Exception {
        User user = TestSupport.login("13800000707");
        // The deadline is 3 seconds ahead; tapping the pay button opens a dialog whose timer
        // counts down to it.
        order(user, 1).addProperty("payEndTime", Store.time(System.currentTimeMillis() + 3000));
        RecyclerView list = open().findViewById(R.id.rlv_order);
        click(row(list, 0), R.id.tv_mine_go_pay);
        Chronometer timer = ShadowDialog.getLatestDialog().findViewById(R.id.timer);
        // Robolectric reports every window GONE, so the timer is told its window shows.
        timer.dispatchWindowVisibilityChanged(View.VISIBLE);
        // Idling 10 seconds passes the deadline, and the timer must stop at 00:00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("00:00:00", timer.getText().toString());
    }
}
