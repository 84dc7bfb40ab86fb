/*
 * Drives the cart tab of the main screen under Robolectric against the stub server. Each test logs
 * a user in, fills that user's server-side cart and opens the tab once its loads are in. It then
 * clicks checkboxes, quantity buttons, edit mode and checkout. Afterwards it reads back the
 * footer, the list rows, the toasts and the store's cart. Clicks go through tap, so queued
 * main-thread work has run before each assert. Rows are found by flat position after forcing a
 * layout.
 */
package com.ixvera.StudyBuy.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.MainActivity;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.ui.home.activty.ConfirmOrderActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class ShopsCarFragmentTest {

    /**
     * Starts the stub server once for the class; each test here logs in with its own mobile
     * number, so their carts stay apart.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Leaves no answer in flight for the next test. */
    @After
    public void settle() throws Exception {
        TestSupport.awaitCalls();
    }

    private MainActivity main;
    private ExpandableListView list;
    /**
     * Cart entries as the stub store returned them; asserts read num and id from them and compare
     * them with the store's cart, and maths shows the server's quantity changes.
     */
    private JsonObject maths, pen, gel;

    /**
     * A user whose cart holds 2 x goods 101 (32.8, shop 2), then 1 x 106 (29.9) and 3 x 107 (2.5)
     * of shop 3; the list shows shop 3 [107, 106] at rows 0-2 and shop 2 [101] at rows 3-4.
     */
    private void openCart(String mobile) throws Exception {
        User user = TestSupport.login(mobile);
        Store store = StubServer.store();
        maths = store.addToCart(user, "101", "10101", 2);
        pen = store.addToCart(user, "106", "10601", 1);
        gel = store.addToCart(user, "107", "10701", 3);
        // The cart is filled before the activity is built, so its first loads already see all
        // three lines.
        open();
    }

    /** MainActivity on the cart tab, once both of its first loads (initData, onResume) are in. */
    private void open() throws Exception {
        // setup drives the activity to resumed, so both first loads are under way when awaitCalls
        // waits for them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("rePay", "3");
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        list = main.findViewById(R.id.listView);
        TestSupport.awaitCalls();
    }


    private View row(int flatPosition) {
        // Forces a measure and layout in a tall 720 x 5000 box so group and child rows are bound
        // as children. Doing it on every call picks up adapter changes such as a deleted shop.
        // Flat positions count shop headers and goods rows together, so 4 is the one goods row
        // under shop 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        return list.getChildAt(flatPosition);
    }

    private void tap(View view) {
        view.performClick();
        // Runs what the click posted to the main looper, so footer texts and check states are
        // current before the next assert.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String footer() {
        // Joins count, total and checkout label with | so one assert checks all three, e.g.
        // 购物车(1)|65.60|去结算(1).
        return text(R.id.shoppingcat_num) + "|" + text(R.id.total_price) + "|" + text(R.id.go_pay);
    }

    @Test
    public void totalAndCountFollowTheCheckedItemsShopsAndAll() throws Exception {
        openCart("13800000801");
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("文具小站", ((TextView) row(0).findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("中性笔 0.5mm", ((TextView) row(1).findViewById(R.id.tv_goods_name)).getText().toString());

        // Row 4 is goods 101: 2 x 32.8 = 65.60, one checked line.
        tap(row(4).findViewById(R.id.cb_goods));
        assertEquals("购物车(1)|65.60|去结算(1)", footer());
        // Checking shop 3's header also checks 107 and 106: 65.6 + 29.9 + 3 x 2.5 = 103.00.
        // Checkout counts three lines, not six units, and with every line checked the all-box
        // turns on.
        tap(row(0).findViewById(R.id.cb_shop));
        assertEquals("购物车(3)|103.00|去结算(3)", footer());
        assertTrue(((CheckBox) main.findViewById(R.id.all_checkBox)).isChecked());
        // Unchecking all clears the total and the checkout count while the cart count stays at 3;
        // checking all again restores 103.00.
        tap(main.findViewById(R.id.all_checkBox));
        assertEquals("购物车(3)|0.00|去结算(0)", footer());
        tap(main.findViewById(R.id.all_checkBox));
        assertEquals("购物车(3)|103.00|去结算(3)", footer());
    }

    @Test
    public void plusAndMinusChangeTheQuantityOnTheServerDownToOne() throws Exception {
        openCart("13800000802");
        tap(row(4).findViewById(R.id.cb_goods));
        // Each quantity tap goes to the server, so the footer is awaited: 3 x 32.8 = 98.40, and
        // the store's entry for 101 now holds num 3.
        tap(row(4).findViewById(R.id.tv_increase));
        TestSupport.await(() -> footer().equals("购物车(1)|98.40|去结算(1)"));
        assertEquals(3, maths.get("num").getAsInt());
        tap(row(4).findViewById(R.id.tv_reduce));
        TestSupport.await(() -> footer().equals("购物车(1)|65.60|去结算(1)"));
        tap(row(4).findViewById(R.id.tv_reduce));
        TestSupport.await(() -> footer().equals("购物车(1)|32.80|去结算(1)"));
        // At quantity 1 a further reduce changes nothing: server num, row text and total stay at 1
        // and 32.80.
        tap(row(4).findViewById(R.id.tv_reduce));
        TestSupport.awaitCalls();
        assertEquals(1, maths.get("num").getAsInt());
        assertEquals("1", ((TextView) row(4).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("购物车(1)|32.80|去结算(1)", footer());
    }

    @Test
    public void editModeDeletesTheCheckedItemsAndCheckoutShowsTheNewSelection() throws Exception {
        openCart("13800000803");
        // Row 1 (107) is checked before edit mode; in edit mode the total area is hidden and the
        // checkout button turns into delete.
        tap(row(1).findViewById(R.id.cb_goods));
        tap(main.findViewById(R.id.actionBar_edit));
        assertEquals("完成", text(R.id.actionBar_edit));
        assertEquals(View.GONE, main.findViewById(R.id.ll_heji).getVisibility());
        // Row 2 (106), checked inside edit mode, stays checked after leaving it: 3 x 2.5 + 29.9 =
        // 37.40 over two lines.
        tap(row(2).findViewById(R.id.cb_goods));
        assertEquals("删除", text(R.id.go_pay));
        tap(main.findViewById(R.id.actionBar_edit));
        assertEquals("购物车(2)|37.40|去结算(2)", footer());

        tap(main.findViewById(R.id.actionBar_edit));
        // Confirming the dialog deletes both checked lines of shop 3 on the server; the list drops
        // to one shop, and row 1 becomes goods 101.
        tap(main.findViewById(R.id.go_pay));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要删除选中的商品吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        User user = StubServer.store().userByMobile("13800000803");
        TestSupport.await(() -> user.cart.size() == 1 && list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(maths, user.cart.get(0));
        assertEquals("初中数学同步练习", ((TextView) row(1).findViewById(R.id.tv_goods_name)).getText().toString());
        // Nothing is checked after the delete, so delete only toasts.
        tap(main.findViewById(R.id.go_pay));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyCartShowsItsViewAndCheckoutNeedsACheckedItem() throws Exception {
        // User 804 has an empty cart, so the activity is built directly rather than through
        // openCart, and the empty view is awaited instead of the calls.
        TestSupport.login("13800000804");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("rePay", "3");
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.await(() -> main.findViewById(R.id.layout_empty_shopcart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_cart).getVisibility());

        // openCart rebuilds the activity for a second user with three lines.
        openCart("13800000805");
        tap(main.findViewById(R.id.go_pay));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Rows 2 (106) and 4 (101) are checked; carId lists their cart ids in list order, shop 3's
        // line first, joined by a comma.
        tap(row(2).findViewById(R.id.cb_goods));
        tap(row(4).findViewById(R.id.cb_goods));
        tap(main.findViewById(R.id.go_pay));
        Intent checkout = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(pen.get("id").getAsString() + "," + maths.get("id").getAsString(), checkout.getStringExtra("carId"));
    }
}
