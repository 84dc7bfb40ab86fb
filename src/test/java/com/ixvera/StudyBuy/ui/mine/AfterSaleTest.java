/*
 * Follows an order's detail screen into the after-sale screens it starts. Each test creates an
 * order at a given status for a logged-in user in the stub store. A click on the detail starts an
 * activity, and the test builds that screen from the started intent and drives its form. It then
 * checks the records the store keeps on the order and user, and what the detail or the order list
 * shows after loading again. Detail reloads are forced either by pausing and resuming its
 * controller or by delivering an activity result.
 */
package com.ixvera.StudyBuy.ui.mine;

import static com.ixvera.StudyBuy.ui.mine.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.StudyBuy.ui.mine.activity.ApplyRefundActivity;
import com.ixvera.StudyBuy.ui.mine.activity.ComplaintActivity;
import com.ixvera.StudyBuy.ui.mine.activity.EvaluateOrderListActivity;
import com.ixvera.StudyBuy.ui.mine.activity.LogisticsActivity;
import com.ixvera.StudyBuy.ui.mine.activity.SelectRefundModeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.User;

/** The screens an order's detail opens: refund mode, apply, refund detail, logistics, complaint, evaluation. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /**
     * Kept as a controller rather than just the activity, so a test can pause and resume the
     * detail to make it load again.
     */
    private ActivityController<MineOrderDetailActivity> detail;

    /** Opens the order's detail and waits for its goods lines. */
    private MineOrderDetailActivity openDetail(JsonObject order) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrderDetailActivity.class)
                .putExtra("orderId", order.get("id").getAsString());
        detail = Robolectric.buildActivity(MineOrderDetailActivity.class, intent).setup();
        RecyclerView lines = detail.get().findViewById(R.id.rv_order_detail);
        // The detail sets its goods adapter only after its load, so waiting on the adapter waits
        // for the order's data.
        TestSupport.await(() -> lines.getAdapter() != null);
        return detail.get();
    }

    /** Builds the screen the activity started last, checked by class, and waits for its first load. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        // Building from the started intent hands the new screen the extras its caller put in;
        // awaitCalls waits for the requests its creation fired.
        T activity = Robolectric.buildActivity(screen, started(from, screen)).setup().get();
        TestSupport.awaitCalls();
        return activity;
    }

    private static View line(Activity detail, int position) {
        return row(detail.findViewById(R.id.rv_order_detail), position);
    }

    @Test
    public void paidGoodsLineAppliesForARefundThatTheListAndItsDetailShow() throws Exception {
        User user = TestSupport.login("13800000801");
        // Status 2 order; its first goods line's button starts the refund mode choice.
        JsonObject order = order(user, 2);
        MineOrderDetailActivity screen = openDetail(order);
        click(line(screen, 0), R.id.tv_mine_go_pay);
        SelectRefundModeActivity mode = open(screen, SelectRefundModeActivity.class);
        // For this order only refund is offered; return-and-refund is hidden.
        assertEquals(View.GONE, mode.findViewById(R.id.tv_return_refund).getVisibility());
        click(mode.getWindow().getDecorView(), R.id.tv_only_refund);

        ApplyRefundActivity apply = open(mode, ApplyRefundActivity.class);
        View form = apply.getWindow().getDecorView();
        assertEquals("初中数学同步练习", text(form, R.id.tv_mine_goods_name));
        assertEquals("¥65.60", text(form, R.id.tv_refund_money));
        // Submitting without a reason is refused with a toast, and the screen stays open.
        click(form, R.id.tv_submit);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        clickText(form, "质量问题");
        ((EditText) form.findViewById(R.id.edt_refund_note)).setText("缺页");
        click(form, R.id.tv_submit);
        TestSupport.await(apply::isFinishing);
        // The store's goods line records the request and its mode, and the user gets an order
        // notice.
        assertEquals("1", goodsLine(order, 0).get("refundStatus").getAsString());
        assertEquals("1", goodsLine(order, 0).get("refundMode").getAsString());
        assertEquals("订单的退款申请已提交", user.orderNotices.get(0).get("messageTitle").getAsString());
        // Pausing and resuming the detail makes it load again, after which the line's button reads
        // 退款中.
        detail.pause().resume();
        TestSupport.await(() -> "退款中".equals(text(line(screen, 0), R.id.tv_mine_go_pay)));

        ActivityController<MineOrderActivity> orders = Robolectric.buildActivity(MineOrderActivity.class).setup();
        ((ViewPager) orders.get().findViewById(R.id.vp_order)).setCurrentItem(6);
        TestSupport.awaitCalls();
        RecyclerView refunds = orders.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_order + ":6")
                .getView().findViewById(R.id.rv_refus);
        assertEquals("申请中", text(row(refunds, 0), R.id.tv_order_list));
        click(row(refunds, 0), R.id.tv_mine_look_detail);
        // The refund detail repeats the status, reason and amount just submitted, and the time the
        // store stamped on the goods line.
        View refund = open(orders.get(), RefundDetailActivity.class).getWindow().getDecorView();
        assertEquals("申请中|质量问题|¥65.60", text(refund, R.id.tv_refund_status) + "|" + text(refund, R.id.tv_refund_reason)
                + "|" + text(refund, R.id.tv_refund_money));
        assertEquals(goodsLine(order, 0).get("refundTime").getAsString(), text(refund, R.id.tv_refund_time));
    }

    @Test
    public void shippedOrderShowsItsTrace() throws Exception {
        // Status 3 order; express company, number and traces are written to the store's record
        // before the detail opens, so its first load carries them.
        JsonObject order = order(TestSupport.login("13800000802"), 3);
        order.addProperty("expressCompany", "顺丰速运");
        order.addProperty("expressNo", "SF1001");
        JsonArray traces = new JsonArray();
        for (String[] line : new String[][]{{"2024-06-02 10:00:00", "快件已到达海淀营业部"}, {"2024-06-01 10:00:00", "快件已揽收"}}) {
            JsonObject trace = new JsonObject();
            trace.addProperty("time", line[0]);
            trace.addProperty("content", line[1]);
            traces.add(trace);
        }
        order.add("traces", traces);
        MineOrderDetailActivity screen = openDetail(order);
        tap(screen.tvMineLookDetail);
        View logistics = open(screen, LogisticsActivity.class).getWindow().getDecorView();
        assertEquals("顺丰速运|SF1001|张三  13900000000", text(logistics, R.id.tv_express_company) + "|"
                + text(logistics, R.id.tv_express_no) + "|" + text(logistics, R.id.tv_receiver));
        // Traces keep the order given here, newest first, each as time then content, separated by
        // a blank line.
        assertEquals("2024-06-02 10:00:00\n快件已到达海淀营业部\n\n2024-06-01 10:00:00\n快件已揽收", text(logistics, R.id.tv_traces));
    }

    @Test
    public void complaintReturnsToAReloadedDetail() throws Exception {
        JsonObject order = order(TestSupport.login("13800000803"), 5);
        MineOrderDetailActivity screen = openDetail(order);
        tap(screen.tvMineLookDetail);
        // Built by hand, not through open, because the same intent is needed below to hand the
        // result back to the detail.
        Intent intent = started(screen, ComplaintActivity.class);
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        View form = complaint.getWindow().getDecorView();
        // An empty complaint is refused with a toast.
        click(form, R.id.tv_submit);
        assertEquals("请填写投诉原因", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_complaint)).setText("发货太慢");
        click(form, R.id.tv_submit);
        TestSupport.await(complaint::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(complaint).getResultCode());
        assertEquals("发货太慢", order.getAsJsonObject("complaint").get("content").getAsString());

        // The store closes the order first, then the OK result reaches the detail, which loads
        // again and shows the closed status.
        order.addProperty("orderStatus", 6);
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
        TestSupport.await(() -> "订单已关闭".equals(text(screen.getWindow().getDecorView(), R.id.tv_order_status)));
    }

    @Test
    public void evaluationShowsAmongTheGoodsReviews() throws Exception {
        // Status 4 order with goods 102 added; the evaluation screen shows one row per goods line,
        // two here.
        JsonObject order = order(TestSupport.login("13800000804"), 4, "102");
        MineOrderDetailActivity screen = openDetail(order);
        tap(screen.tvMineGoPay);
        EvaluateOrderListActivity evaluate = open(screen, EvaluateOrderListActivity.class);
        LinearLayout rows = evaluate.findViewById(R.id.ll_goods);
        assertEquals(2, rows.getChildCount());
        ((EditText) rows.getChildAt(0).findViewById(R.id.edt_evaluate)).setText("印刷清楚");
        // The second row is still empty, so submit only toasts.
        click(evaluate.getWindow().getDecorView(), R.id.tv_submit);
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rows.getChildAt(1).findViewById(R.id.rb_star)).setRating(3);
        ((EditText) rows.getChildAt(1).findViewById(R.id.edt_evaluate)).setText("还行");
        // The store's data is shared by every test on this server; finally puts the array held
        // before the submit back under evaluates, whatever the outcome.
        JsonArray before = StubServer.store().data.getAsJsonArray("evaluates");
        try {
            click(evaluate.getWindow().getDecorView(), R.id.tv_submit);
            TestSupport.await(evaluate::isFinishing);
            // Submitting evaluations moves the order to status 5 and stores each review with
            // goods, stars and the user's display name.
            assertEquals(5, order.get("orderStatus").getAsInt());
            JsonObject second = StubServer.store().data.getAsJsonArray("evaluates").get(1).getAsJsonObject();
            assertEquals("102|3|用户0804", second.get("goodsId").getAsString() + "|" + second.get("star").getAsString()
                    + "|" + second.get("memberName").getAsString());

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", "101");
            GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
            TestSupport.await(() -> !text(goods.getWindow().getDecorView(), R.id.tv_goods_name).isEmpty());
            // Goods 101's page then counts three reviews and lists the one written here first.
            assertEquals("商品评价(3)", text(goods.getWindow().getDecorView(), R.id.tv_evaluate_count));
            assertEquals("印刷清楚", text(row(goods.findViewById(R.id.rv_goods_comment), 0), R.id.tv_goods_evaluate));
        } finally {
            StubServer.store().data.add("evaluates", before);
        }
    }
}
