/*
 * Drives the refund tab of the orders screen under Robolectric against the stub server, which is
 * started once per class. Each test logs in a fresh mobile number and seeds orders through the
 * Orders helpers, marking goods lines with a refundStatus. It then opens the screen and checks the
 * rows, the screens they start, paging and a cancel. The controller field is set by open and read
 * later to find started activities or to pause and resume the screen.
 */
package com.ixvera.StudyBuy.ui.mine;

import static com.ixvera.StudyBuy.ui.mine.Orders.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.ui.mine.activity.ApplyRefundActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.User;

@RunWith(RobolectricTestRunner.class)
public class RefundListTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    private ActivityController<MineOrderActivity> controller;

    /** Opens "my orders" on its refund tab. */
    private RecyclerView open() throws Exception {
        // The first awaitLoading waits out the screen's initial load before the tab switch, and
        // the second waits for the refund tab's own load, so the list is filled when it is
        // returned.
        controller = Robolectric.buildActivity(MineOrderActivity.class).setup();
        awaitLoading();
        ((ViewPager) controller.get().findViewById(R.id.vp_order)).setCurrentItem(6);
        awaitLoading();
        // The fragment is found by the tag a FragmentPagerAdapter gives its pages, built from the
        // pager id and position 6, so moving the refund tab breaks this lookup.
        return controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_order + ":6")
                .getView().findViewById(R.id.rv_refus);
    }

    /** Logs in a new user with 20 refunded orders and opens the refund tab. */
    private RecyclerView openTwentyRefunds(String mobile) throws Exception {
        User user = TestSupport.login(mobile);
        for (int i = 0; i < 20; i++) {
            // Each order with status 5 gets refundStatus 3 on its single goods line, giving one
            // refund record per order and 20 in all.
            goodsLine(order(user, 5), 0).addProperty("refundStatus", 3);
        }
        return open();
    }

    @Test
    public void eachRefundStatusShowsAndDoesItsAction() throws Exception {
        User user = TestSupport.login("13800000721");
        JsonObject order = order(user, 3, "102", "104");
        int[] statuses = {1, 2, 6};
        for (int i = 0; i < 3; i++) {
            goodsLine(order, i).addProperty("refundStatus", statuses[i]);
        }
        RecyclerView list = open();
        assertEquals("申请中|取消申请|查看详情", text(row(list, 0), R.id.tv_order_list) + "|"
                + text(row(list, 0), R.id.tv_mine_go_pay) + "|" + text(row(list, 0), R.id.tv_mine_look_detail));
        // Row 0 is goods 101, bought twice at 32.8, so it shows 2 × 32.8 = 65.60.
        assertEquals("¥65.60", text(row(list, 0), R.id.tv_mine_orderprice));
        String[] ids = new String[3];
        for (int i = 0; i < 3; i++) {
            ids[i] = goodsLine(order, i).get("id").getAsString();
        }
        click(row(list, 0), R.id.tv_mine_look_detail);
        assertEquals(ids[0], started(controller.get(), RefundDetailActivity.class).getStringExtra("orderId"));
        click(row(list, 1), R.id.tv_mine_go_pay);
        Intent reapply = started(controller.get(), ApplyRefundActivity.class);
        assertEquals(ids[1], reapply.getStringExtra("orderGoodsId"));
        assertEquals(1, reapply.getIntExtra("refundState", 0));
        click(row(list, 2), R.id.tv_mine_go_pay);
        assertEquals(ids[2], started(controller.get(), RefundDetailActivity.class).getStringExtra("orderId"));
        click(row(list, 2), R.id.ll_mine_order);
        assertEquals(ids[2], started(controller.get(), RefundDetailActivity.class).getStringExtra("orderId"));

        // awaitLoading only waits on the dialog that is latest when it is called, so it runs twice
        // after the confirm. The stored refundStatus is then expected to be 4, and the row label
        // to follow it.
        click(row(list, 0), R.id.tv_mine_go_pay);
        okDialog();
        awaitLoading();
        awaitLoading();
        assertEquals(4, goodsLine(order, 0).get("refundStatus").getAsInt());
        assertEquals("已撤销", text(row(list, 0), R.id.tv_order_list));
    }

    @Test
    public void comingBackAfterLoadMoreShowsEachRecordOnce() throws Exception {
        RecyclerView list = openTwentyRefunds("13800000722");
        // With 20 records, the first page holds 15 rows, and load more adds the last 5.
        assertEquals(15, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) ((View) list.getParent()).findViewById(R.id.srf_layout)).autoLoadMore();
        awaitLoading();
        assertEquals(20, list.getAdapter().getItemCount());
        // Pausing and resuming reloads from the first page, so the count drops back to 15 instead
        // of growing past 20.
        controller.pause().resume();
        awaitLoading();
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadStopsItsSpinnerAndTheFailedPageIsAskedAgain() throws Exception {
        RecyclerView list = openTwentyRefunds("13800000723");
        SmartRefreshLayout refresh = ((View) list.getParent()).findViewById(R.id.srf_layout);
        // With TestSupport.failing set on the refund record call, load more still ends with all 20
        // rows, so the page that failed must be requested again.
        TestSupport.failing(refresh, NetUrlUtils.ORDER_REFUNDRECORD);
        refresh.autoLoadMore();
        awaitLoading();
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
