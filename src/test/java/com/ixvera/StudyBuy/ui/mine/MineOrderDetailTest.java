/*
 * Robolectric tests for the order detail screen. Each test gives a fresh user an order in one
 * status, opens the screen with that order's id, and waits until the status heading matches before
 * it checks the address, the goods lines, the three bottom-bar buttons and the screens those
 * buttons start. To simulate a change on the server, tests edit the stored order JsonObject
 * directly and then make the screen reload, either by pausing and resuming it or by delivering an
 * activity result. open() sets the shared controller, activity and screen fields, so it must run
 * before buttons(), line() or awaitStatus() are used.
 */
package com.ixvera.StudyBuy.ui.mine;

import static com.ixvera.StudyBuy.ui.mine.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.MainActivity;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.ui.home.activty.PaySucessActivity;
import com.ixvera.StudyBuy.ui.mine.activity.ComplaintActivity;
import com.ixvera.StudyBuy.ui.mine.activity.EvaluateOrderListActivity;
import com.ixvera.StudyBuy.ui.mine.activity.LogisticsActivity;
import com.ixvera.StudyBuy.ui.mine.activity.SelectRefundModeActivity;
import com.ixvera.StudyBuy.utils.PayListenerUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import server.Store;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class MineOrderDetailTest {

    /**
     * Starts the stub server once for every test in this class.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * The controller is kept so that tests can drive the lifecycle later: pause and resume to
     * force a reload, or destroy to check cleanup.
     */
    private ActivityController<MineOrderDetailActivity> controller;
    private MineOrderDetailActivity activity;
    private View screen;

    private void open(JsonObject order) throws Exception {
        // The screen finds its order only through the "orderId" extra, which is taken from the
        // seeded order's id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrderDetailActivity.class)
                .putExtra("orderId", order.get("id").getAsString());
        controller = Robolectric.buildActivity(MineOrderDetailActivity.class, intent).setup();
        activity = controller.get();
        screen = activity.getWindow().getDecorView();
        // open() returns only after the heading shows this order's status, so the screen's data
        // has loaded by the time the test reads it.
        awaitStatus(statusText(order));
    }

    /**
     * orderStatus indexes the heading table directly: status 3, for example, gives "订单待收货". Any
     * status outside 0 to 6 throws an ArrayIndexOutOfBoundsException.
     */
    private static String statusText(JsonObject order) {
        return new String[]{"订单已取消", "订单待付款", "订单待发货", "订单待收货", "订单待评价", "订单已完成", "订单已关闭"}
                [order.get("orderStatus").getAsInt()];
    }

    private void awaitStatus(String status) throws Exception {
        TestSupport.await(() -> status.equals(text(screen, R.id.tv_order_status)));
    }

    /** The bottom bar's buttons (the goods lines have buttons of the same ids). */
    private String buttons() {
        // Buttons are joined left to right with "|", and a hidden button adds an empty string; for
        // example "|取消订单|去付款" means the delete button is hidden and the other two are shown.
        return shown(activity.tvMineDeleteOrder) + "|" + shown(activity.tvMineLookDetail) + "|" + shown(activity.tvMineGoPay);
    }

    private static String shown(TextView button) {
        return button.getVisibility() == View.VISIBLE ? button.getText().toString() : "";
    }


    private View line(int position) {
        // Rows of rv_order_detail are the order's goods lines, so position 0 is the first goods
        // line.
        return row(activity.findViewById(R.id.rv_order_detail), position);
    }

    @Test
    public void unpaidOrderShowsItselfCountsDownAndCancelsWithAReason() throws Exception {
        User user = TestSupport.login("13800000711");
        JsonObject order = order(user, 1);
        // The payment deadline is set 3 seconds ahead so that the countdown can run out within the
        // idle period below.
        order.addProperty("payEndTime", Store.time(System.currentTimeMillis() + 3000));
        open(order);
        assertEquals("张三", text(screen, R.id.tv_order_name));
        assertEquals("北京市　北京市　海淀区　中关村1号", text(screen, R.id.tv_order_location));
        assertEquals("初中数学同步练习", text(line(0), R.id.tv_mine_goods_name));
        assertEquals("¥71.60", text(screen, R.id.tv_price));
        assertEquals("|取消订单|去付款", buttons());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_daojishi).getVisibility());
        // Robolectric reports every window GONE, so the timer is told its window shows.
        activity.chronometer.dispatchWindowVisibilityChanged(View.VISIBLE);
        // Advancing the main looper by 10 seconds takes the clock past the 3-second deadline; the
        // timer must stop at 00:00:00 rather than count below zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("00:00:00", text(screen, R.id.timer));

        // For an unpaid order the middle button cancels, and tapping it opens a popup that lists
        // the cancel reasons.
        tap(activity.tvMineLookDetail);
        View reasons = popup().getContentView();
        ((RadioGroup) reasons.findViewById(R.id.rg_cancel_reason)).check(2);
        click(reasons, R.id.tv_submit);
        awaitStatus("订单已取消");
        assertEquals("2", order.get("cancelReason").getAsString());
        assertEquals("|重新购买|删除订单", buttons());
        tap(activity.tvMineLookDetail);
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // After the cancel, the middle button buys again: it opens MainActivity with rePay set to
        // "3".
        assertEquals("3", started(activity, MainActivity.class).getStringExtra("rePay"));
        // The right-hand button now deletes: once the dialog is confirmed, the screen finishes and
        // the order is removed from the user's orders.
        tap(activity.tvMineGoPay);
        okDialog();
        TestSupport.await(() -> activity.isFinishing());
        assertFalse(user.orders.contains(order));
    }

    @Test
    public void paysFromTheDetailWithTheBalance() throws Exception {
        User user = TestSupport.login("13800000712");
        user.payPassword = "654321";
        // A balance of 80 covers the order's 71.6, so the balance payment succeeds.
        user.balance = 80;
        JsonObject order = order(user, 1);
        open(order);
        payWithBalance(activity.tvMineGoPay, "654321");
        assertEquals("71.6", started(activity, PaySucessActivity.class).getStringExtra("money"));
        // A successful payment moves the order to status 2, waiting for shipment.
        assertEquals(2, order.get("orderStatus").getAsInt());
    }

    @Test
    public void shippedOrderShowsDeliveryDetailsThenConfirmsAndEvaluates() throws Exception {
        User user = TestSupport.login("13800000713");
        JsonObject order = order(user, 2);
        String id = order.get("id").getAsString();
        open(order);
        // In status 2 the bottom bar shows no buttons; the goods line offers "退款" instead, and
        // opens refund-mode selection with refundState 1.
        assertEquals("||", buttons());
        assertEquals("退款", text(line(0), R.id.tv_mine_go_pay));
        click(line(0), R.id.tv_mine_go_pay);
        assertEquals(1, started(activity, SelectRefundModeActivity.class).getIntExtra("refundState", 0));

        // The status is changed straight on the server's record; pause followed by resume makes
        // the screen fetch the order again and show "订单待收货".
        order.addProperty("orderStatus", 3);
        controller.pause().resume();
        awaitStatus("订单待收货");
        assertEquals("|查看配送详情|确认收货", buttons());
        tap(activity.tvMineLookDetail);
        assertEquals(id, started(activity, LogisticsActivity.class).getStringExtra("id"));
        // The goods line's own detail button opens the same logistics screen with the same order
        // id as the bottom-bar button.
        click(line(0), R.id.tv_mine_look_detail);
        assertEquals(id, started(activity, LogisticsActivity.class).getStringExtra("id"));
        // Confirming receipt moves the order to status 4, where the right-hand button opens
        // evaluation and the goods line's refund starts with refundState 3.
        tap(activity.tvMineGoPay);
        okDialog();
        awaitStatus("订单待评价");
        assertEquals("|查看配送详情|评价", buttons());
        tap(activity.tvMineGoPay);
        assertEquals(id, started(activity, EvaluateOrderListActivity.class).getStringExtra("orderId"));
        click(line(0), R.id.tv_mine_go_pay);
        assertEquals(3, started(activity, SelectRefundModeActivity.class).getIntExtra("refundState", 0));
    }

    @Test
    public void doneOrderComplainsReloadsOnReturnAndShowsRefunds() throws Exception {
        User user = TestSupport.login("13800000714");
        // Status 5 with goods "102"; the second goods line gets refundStatus 1, so it shows "退款中"
        // and opens the refund detail screen for that line's id.
        JsonObject order = order(user, 5, "102");
        goodsLine(order, 1).addProperty("refundStatus", 1);
        open(order);
        // In status 5 the left button opens logistics, the middle button opens a complaint and the
        // right-hand button is hidden.
        assertEquals("查看配送详情|申请投诉|", buttons());
        assertEquals("退款中", text(line(1), R.id.tv_mine_go_pay));
        click(line(1), R.id.tv_mine_go_pay);
        assertEquals(goodsLine(order, 1).get("id").getAsString(), started(activity, RefundDetailActivity.class).getStringExtra("orderId"));
        tap(activity.tvMineDeleteOrder);
        started(activity, LogisticsActivity.class);
        tap(activity.tvMineLookDetail);
        Intent complaint = started(activity, ComplaintActivity.class);
        // The server-side status is changed before RESULT_OK is delivered, because that result
        // makes the screen reload; the heading must then read "订单已关闭".
        order.addProperty("orderStatus", 6);
        shadowOf(activity).receiveResult(complaint, Activity.RESULT_OK, null);
        awaitStatus("订单已关闭");
    }

    @Test
    public void closingTheScreenDropsItsPayListener() throws Exception {
        JsonObject order = order(TestSupport.login("13800000715"), 6);
        // mListeners is read by reflection from the PayListenerUtils singleton. Opening the screen
        // must add a listener, and destroying it must bring the list back to its earlier size.
        Field field = PayListenerUtils.class.getDeclaredField("mListeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(PayListenerUtils.getInstance(RuntimeEnvironment.getApplication()));
        int before = listeners.size();
        open(order);
        assertTrue(listeners.size() > before);
        controller.pause().stop().destroy();
        assertEquals(before, listeners.size());
    }
}
