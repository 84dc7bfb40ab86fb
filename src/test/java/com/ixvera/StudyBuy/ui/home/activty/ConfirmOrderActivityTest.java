/*
 * Exercises the order confirmation screen under Robolectric with the stub server. It reaches the
 * screen in two ways: with a comma-joined list of cart ids, and from a goods detail's buy-now spec
 * popup. Each test seeds the server user's cart, addresses and coupons directly and opens the
 * screen, waiting for its total. It then taps coupons, quantity buttons, the address line and
 * submit. Finally it checks the rendered texts and the orders, cart and coupons the store holds
 * afterwards. Nested RecyclerViews are read by forcing a layout before looking up a view holder.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.po.ShippingAddressBean;
import com.ixvera.StudyBuy.ui.mine.MineOrderDetailActivity;
import com.ixvera.StudyBuy.ui.mine.activity.AddAddressActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import server.Store;
import server.StubServer;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Leaves no answer in flight for the next test. */
    @After
    public void settle() throws Exception {
        TestSupport.awaitCalls();
    }

    /**
     * The screen under test; open replaces it on each call.
     */
    private ConfirmOrderActivity activity;

    private void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // The total stays empty until the first load has filled the page, so waiting on it means
        // the sections are bound.
        TestSupport.await(() -> text(activity.findViewById(R.id.tv_total)).length() > 0);
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out in a tall box first; without a layout,
        // findViewHolderForAdapterPosition finds no holder for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The line-th goods row of the shop-th shop. */
    private View goods(int shop, int line) {
        // Each shop row carries its own inner goods list, so the outer row is laid out first and
        // then the inner list.
        return row(row(activity.findViewById(R.id.rv_goods), shop).findViewById(R.id.rv_child_confirm_goods), line);
    }

    private View discount(int position) {
        return row(activity.findViewById(R.id.rv_discount), position);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String total() {
        return text(activity.findViewById(R.id.tv_total));
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int icon(View row, int id) {
        // Identifies an icon by the resource id its drawable was created from, so asserts compare
        // against R.mipmap ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds a coupon record in the shape the server hands out; couponName reuses the id and tag
     * is fixed at 1. Callers add it to the user's coupons themselves.
     */
    private static JsonObject coupon(String id, int type, String endTime, double money) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", id);
        coupon.addProperty("type", type);
        coupon.addProperty("couponName", id);
        coupon.addProperty("endTime", endTime);
        coupon.addProperty("money", money);
        coupon.addProperty("tag", 1);
        return coupon;
    }

    /**
     * Gives the user a default address (defaultFlag 1) with a fresh store id and returns the
     * record, so a test can match its id later.
     */
    public static JsonObject address(User user) {
        JsonObject address = new JsonObject();
        address.addProperty("id", StubServer.store().nextId());
        address.addProperty("reciverName", "王五");
        address.addProperty("reciverTelephone", "13900000008");
        address.addProperty("areap", "广东省");
        address.addProperty("areac", "广州市");
        address.addProperty("areax", "天河区");
        address.addProperty("detailedAddress", "体育西路1号");
        address.addProperty("defaultFlag", "1");
        user.addresses.add(address);
        return address;
    }

    @Test
    public void checkoutOfCartItemsTakesARedPacketAndMakesAnOrderPerShop() throws Exception {
        User user = TestSupport.login("13800000811");
        Store store = StubServer.store();
        // Three cart lines; only maths and pen are checked out, and other must remain in the cart
        // afterwards.
        JsonObject maths = store.addToCart(user, "101", "10101", 2);
        JsonObject pen = store.addToCart(user, "106", "10601", 1);
        JsonObject other = store.addToCart(user, "112", "11201", 1);
        address(user);
        // A type 4 red packet valid far ahead, then a type 1 coupon already expired.
        JsonObject redPacket = coupon("红包5元", 4, "2099-12-31 23:59:59", 5);
        user.coupons.add(redPacket);
        user.coupons.add(coupon("过期券", 1, "2020-01-01 00:00:00", 10));
        open(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("carId", maths.get("id").getAsString() + "," + pen.get("id").getAsString()));

        assertEquals("王五  13900000008\n广东省 广州市 天河区 体育西路1号", text(activity.findViewById(R.id.tv_address)));
        assertEquals("书香图书专营店", text(row(activity.findViewById(R.id.rv_goods), 0).findViewById(R.id.store_name)));
        assertEquals("学生练字钢笔", text(goods(1, 0).findViewById(R.id.tv_goods_name)));
        // Goods come to 2 x 32.8 + 29.9 = 95.50; with ¥14.00 freight the total is ¥109.50.
        assertEquals("¥14.00", text(activity.findViewById(R.id.tv_freight)));
        assertEquals("¥109.50", total());
        // Discount row 0 is the red packet; row 1 is the expired coupon, shown unselected and
        // disabled.
        assertEquals(R.mipmap.redpacket_icon, icon(discount(0), R.id.iv_discount));
        assertEquals("5.00", text(discount(0).findViewById(R.id.tv_price01)));
        assertEquals(R.mipmap.ticket_unselect, icon(discount(1), R.id.iv_discount));
        assertFalse(discount(1).isEnabled());

        // Taps toggle the red packet: on takes 5 off to ¥104.50, off restores ¥109.50.
        tap(discount(0));
        assertEquals("¥104.50", total());
        assertEquals(R.mipmap.shopcar_cotent_select, icon(discount(0), R.id.iv_checkstate));
        tap(discount(0));
        assertEquals("¥109.50", total());
        tap(discount(0));
        assertEquals("¥104.50", total());

        ((TextView) activity.findViewById(R.id.edt_remark)).setText("周末送货");
        // Submit makes one order per shop, finishes this screen and opens the first order's
        // detail.
        tap(activity.findViewById(R.id.tv_submit));
        TestSupport.await(activity::isFinishing);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<JsonObject> orders = user.orders;
        assertEquals(2, orders.size());
        JsonObject first = orders.get(0);
        assertEquals(first.get("id").getAsString(), detail.getStringExtra("orderId"));
        assertEquals(1, first.get("orderStatus").getAsInt());
        // Pay money splits by shop: the first order carries the 5 off, and 66.6 + 37.9 = 104.5,
        // the total shown.
        assertEquals(66.6, first.get("payMoney").getAsDouble(), 0.001);
        assertEquals(5, first.get("couponMoney").getAsDouble(), 0.001);
        assertEquals("周末送货", first.get("buyerMessage").getAsString());
        assertEquals("王五", first.getAsJsonObject("address").get("reciverName").getAsString());
        assertEquals(37.9, orders.get(1).get("payMoney").getAsDouble(), 0.001);
        // Only the checked-out lines leave the cart, and the used red packet is taken from the
        // user's coupons.
        assertEquals(Collections.singletonList(other), user.cart);
        assertFalse(user.coupons.contains(redPacket));
    }

    @Test
    public void buyNowFromTheGoodsSpecsNeedsAnAddressAndKeepsItsQuantityAtLeastOne() throws Exception {
        User user = TestSupport.login("13800000812");
        // A cart line of the same goods; buying now must leave it untouched.
        JsonObject inCart = StubServer.store().addToCart(user, "104", "10402", 1);
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", "104");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, goods).setup().get();
        TestSupport.await(() -> text(detail.findViewById(R.id.tv_goods_name)).length() > 0);
        tap(detail.findViewById(R.id.tv_buy_now));
        // Buy now shows the spec popup; it is laid out by hand so its inner spec lists have child
        // views.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        pop.layout(0, 0, 720, 1280);
        RecyclerView specs = pop.findViewById(R.id.rv_spec);
        // Picks the second option of the first spec group, raises the quantity to 2, then
        // confirms, which starts the confirmation screen.
        tap(((ViewGroup) specs.getChildAt(0).findViewById(R.id.rv_subclass_spec)).getChildAt(1));
        tap(pop.findViewById(R.id.tv_add));
        tap(pop.findViewById(R.id.tv_submit));
        open(shadowOf(detail).getNextStartedActivity());
        // Quantity 2 gives ¥204.00 and quantity 1 gives ¥105.00: 204 − 105 = 99 per unit, leaving
        // 6 that does not change with quantity.
        assertEquals("¥204.00", total());
        tap(goods(0, 0).findViewById(R.id.reduce_goodsNum));
        assertEquals("¥105.00", total());
        // Reduce stops at 1: total and shown quantity stay put.
        tap(goods(0, 0).findViewById(R.id.reduce_goodsNum));
        assertEquals("¥105.00", total());
        assertEquals("1", text(goods(0, 0).findViewById(R.id.tv_goods_num)));
        tap(goods(0, 0).findViewById(R.id.increase_goods_Num));
        assertEquals("¥204.00", total());

        // Without an address, submit only toasts, and tapping the address line opens the add
        // screen with editor false.
        assertEquals("请添加收货地址", text(activity.findViewById(R.id.tv_address)));
        tap(activity.findViewById(R.id.tv_submit));
        TestSupport.await(() -> "请添加收货地址".equals(ShadowToast.getTextOfLatestToast()));
        tap(activity.findViewById(R.id.tv_address));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.getBooleanExtra("editor", false));

        // The address is put on the server before the OK result is delivered, so the reload the
        // result triggers finds it.
        JsonObject address = address(user);
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        TestSupport.await(() -> text(activity.findViewById(R.id.tv_address)).startsWith("王五"));
        // Back to quantity 1 before submitting, so the order pays 105 and its goods line has num
        // 1.
        tap(goods(0, 0).findViewById(R.id.reduce_goodsNum));
        tap(activity.findViewById(R.id.tv_submit));
        TestSupport.await(activity::isFinishing);
        JsonObject order = user.orders.get(0);
        assertEquals(105, order.get("payMoney").getAsDouble(), 0.001);
        assertEquals(1, order.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("num").getAsInt());
        assertEquals(Collections.singletonList(inCart), user.cart);

        // With an address present the same tap opens the editor, passing the address as a bean
        // carrying the server id.
        tap(activity.findViewById(R.id.tv_address));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("editor", false));
        assertEquals(address.get("id").getAsString(), ((ShippingAddressBean) edit.getSerializableExtra("bean")).getId());
    }
}
