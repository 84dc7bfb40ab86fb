/*
 * Exercises the mall list, the goods detail screen with its spec popup, and the all-reviews list
 * against the server started once for the class, reading views and popups through Robolectric
 * shadows. copies() and drop() add and remove entries in the server's in-memory data so paging can
 * be tested, and tests pair them in try/finally. text() and layout() are also used by
 * CategoryTest. layout() forces a fixed measure and layout so RecyclerView rows exist before they
 * are read.
 */
package com.ixvera.StudyBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.ui.home.activty.AllEvaluateActivity;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.StudyBuy.ui.home.activty.StoreDetailActivity;
import com.ixvera.StudyBuy.ui.store.activity.GoodsStoreActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void mallPagesItsGoodsAndARowOpensTheDetail() throws Exception {
        List<JsonObject> extra = copies("goods", "goodsName", "商城分页", 4);
        try {
            StoreDetailActivity mall = Robolectric.buildActivity(StoreDetailActivity.class).setup().get();
            RecyclerView grid = mall.findViewById(R.id.rv_storedetail_recycler);
            // With the 4 extra goods, the first page holds 15 and one load-more brings the total
            // to 16.
            TestSupport.await(() -> grid.getAdapter().getItemCount() == 15);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ((SmartRefreshLayout) mall.findViewById(R.id.srf_layout)).autoLoadMore();
            TestSupport.await(() -> grid.getAdapter().getItemCount() == 16);

            layout(grid);
            // The button on row 0 opens the detail screen for goods 101.
            grid.getChildAt(0).findViewById(R.id.tv_storedetail_rush_buy).performClick();
            Intent opened = shadowOf(mall).getNextStartedActivity();
            assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("101", opened.getStringExtra("goods_id"));
        } finally {
            drop("goods", extra);
        }
    }

    @Test
    public void detailShowsTheGoodsItsReviewsAndItsShop() throws Exception {
        GoodsDetailActivity detail = detail("101");
        assertEquals("¥32.80", text(detail, R.id.tv_goods_price));
        assertEquals("库存 50    已售 320", text(detail, R.id.tv_goods_stock));
        assertEquals("商品评价(2)", text(detail, R.id.tv_evaluate_count));
        assertEquals("书香图书专营店", text(detail, R.id.tv_shop_name));
        RecyclerView reviews = detail.findViewById(R.id.rv_goods_comment);
        layout(reviews);
        // Review row 0 carries three images and row 1 carries none.
        assertEquals(3, ((RecyclerView) reviews.getChildAt(0).findViewById(R.id.rv_goods_evaluate)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) reviews.getChildAt(1).findViewById(R.id.rv_goods_evaluate)).getAdapter().getItemCount());

        detail.findViewById(R.id.tv_all_evaluate).performClick();
        Intent all = shadowOf(detail).getNextStartedActivity();
        assertEquals(AllEvaluateActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("101", all.getStringExtra("goodId"));
        detail.findViewById(R.id.ll_goods_shop).performClick();
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("shopId"));
    }

    @Test
    public void collectTogglesAndShareReportsTheMissingClient() throws Exception {
        // login returns the server's user object, so the stored collect list can be checked
        // directly.
        User user = TestSupport.login("13800000601");
        GoodsDetailActivity detail = detail("102");
        // Each tap toggles collecting, and the label only flips once the server has answered.
        detail.findViewById(R.id.tv_goods_collect).performClick();
        TestSupport.await(() -> "已收藏".equals(text(detail, R.id.tv_goods_collect)));
        assertTrue(user.collectGoods.contains("102"));
        detail.findViewById(R.id.tv_goods_collect).performClick();
        TestSupport.await(() -> "收藏".equals(text(detail, R.id.tv_goods_collect)));
        assertFalse(user.collectGoods.contains("102"));

        // Choosing tv_wx in the share popup ends in the failure toast.
        detail.findViewById(R.id.tv_goods_share).performClick();
        popup().getContentView().findViewById(R.id.tv_wx).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void specPopupPicksASkuCappedByItsStockAndAddsItToTheCart() throws Exception {
        User user = TestSupport.login("13800000602");
        GoodsDetailActivity detail = detail("106");
        // Opened from the join-cart button, the popup hides tv_submit, and confirming with no spec
        // chosen only toasts a prompt.
        detail.findViewById(R.id.tv_join_shopcar).performClick();
        View pop = popup().getContentView();
        assertEquals(View.GONE, pop.findViewById(R.id.tv_submit).getVisibility());
        pop.findViewById(R.id.tv_join_shopcar).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.tv_join_shopcar).performClick();
        pop = popup().getContentView();
        // Value 1 of group 0 together with value 1 of group 1 selects no sku, so the label keeps
        // asking for a spec. Switching group 1 to value 0 selects one.
        value(pop, 0, 1).performClick();
        value(pop, 1, 1).performClick();
        assertEquals("请选择规格", text(pop, R.id.tv_select_spec));
        value(pop, 1, 0).performClick();
        assertEquals("已选：蓝色 EF尖", text(pop, R.id.tv_select_spec));
        // Six taps on tv_add stop at 5 and toast the limit, and the cart then receives sku 10603
        // with quantity 5.
        for (int i = 0; i < 6; i++) {
            pop.findViewById(R.id.tv_add).performClick();
        }
        assertEquals("5", text(pop, R.id.tv_number));
        assertEquals("已经到最大限购数", ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.tv_join_shopcar).performClick();
        TestSupport.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10603", user.cart.get(0).get("skuId").getAsString());
        assertEquals(5, user.cart.get(0).get("num").getAsInt());
    }

    @Test
    public void aSpecValueIsAvailableOnlyWhenAnInStockSkuHasThatWholeId() throws Exception {
        TestSupport.login("13800000603");
        GoodsDetailActivity detail = detail("104");
        // Opened from the buy-now button, the popup hides tv_join_shopcar.
        detail.findViewById(R.id.tv_buy_now).performClick();
        View pop = popup().getContentView();
        assertEquals(View.GONE, pop.findViewById(R.id.tv_join_shopcar).getVisibility());
        TextView single = value(pop, 0, 0);
        assertEquals("单册", single.getText().toString());
        // The struck-through value selects nothing when tapped, while value 1 in the same group
        // does select.
        assertTrue((single.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        single.performClick();
        assertEquals("请选择规格", text(pop, R.id.tv_select_spec));
        value(pop, 0, 1).performClick();
        assertEquals("已选：全套", text(pop, R.id.tv_select_spec));
    }

    @Test
    public void allReviewsPageWithImagesAndTheShopReply() throws Exception {
        // Adds 14 extra reviews, so the first page shows 15 and a load-more brings the total to
        // 16.
        List<JsonObject> extra = copies("evaluates", "content", "评价分页", 14);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllEvaluateActivity.class).putExtra("goodId", "101");
            AllEvaluateActivity all = Robolectric.buildActivity(AllEvaluateActivity.class, intent).setup().get();
            RecyclerView list = all.findViewById(R.id.rv_evalute_list);
            TestSupport.await(() -> list.getAdapter().getItemCount() == 15);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ((SmartRefreshLayout) all.findViewById(R.id.reshlayout)).autoLoadMore();
            TestSupport.await(() -> list.getAdapter().getItemCount() == 16);

            layout(list);
            View first = list.getChildAt(0);
            // Row 0 shows the shop's reply and three images, while row 1 keeps its reply label
            // INVISIBLE.
            assertEquals("感谢支持！", text(first, R.id.tv_shangjia_huifu));
            assertEquals(3, ((RecyclerView) first.findViewById(R.id.rv_goods_evaluate)).getAdapter().getItemCount());
            assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tv_shangjia_repy).getVisibility());
        } finally {
            drop("evaluates", extra);
        }
    }

    @Test
    public void aFailedMallPageEndsItsSpinner() throws Exception {
        StoreDetailActivity mall = Robolectric.buildActivity(StoreDetailActivity.class).setup().get();
        // Lets the requests from setup finish first, so that only the failing call drives the
        // refresh layout for that endpoint.
        TestSupport.awaitCalls();
        TestSupport.failing(mall.findViewById(R.id.srf_layout), NetUrlUtils.HOME_HOME_SHOPPING_LIST);
    }

    @Test
    public void aFailedReviewsPageEndsItsSpinner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllEvaluateActivity.class).putExtra("goodId", "101");
        AllEvaluateActivity all = Robolectric.buildActivity(AllEvaluateActivity.class, intent).setup().get();
        TestSupport.awaitCalls();
        TestSupport.failing(all.findViewById(R.id.reshlayout), NetUrlUtils.HOME_QUERYEVALUATELIST);
    }

    /** Adds n copies of the first entry of that data list (new ids, key = prefix + i); drop them afterwards. */
    static List<JsonObject> copies(String list, String key, String prefix, int n) {
        // Each copy is a deep copy of entry 0 with a new id from the store and key set to prefix
        // plus index. For example, prefix "A" with n = 2 gives "A0" and "A1". The copies are
        // appended to the shared list the server data holds.
        JsonArray array = StubServer.store().data.getAsJsonArray(list);
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            JsonObject copy = array.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", StubServer.store().nextId());
            copy.addProperty(key, prefix + i);
            array.add(copy);
            added.add(copy);
        }
        return added;
    }

    static void drop(String list, List<JsonObject> added) {
        for (JsonObject copy : added) {
            // Removes each added copy from that same list.
            StubServer.store().data.getAsJsonArray(list).remove(copy);
        }
    }

    private static GoodsDetailActivity detail(String goodsId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", goodsId);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Setup starts the load, and a filled-in name shows the detail response has been bound.
        TestSupport.await(() -> !text(detail, R.id.tv_goods_name).isEmpty());
        return detail;
    }

    private static PopupWindow popup() {
        // Takes the popup most recently shown in the app and fails unless it is still showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** The value view of spec group g, value v, in the laid-out popup. */
    private static TextView value(View pop, int g, int v) {
        // Lays the popup out first so the spec rows exist. Each group is a row of rv_spec, and its
        // values are the children of that row's rv_subclass_spec.
        layout(pop);
        RecyclerView groups = pop.findViewById(R.id.rv_spec);
        return (TextView) ((ViewGroup) groups.getChildAt(g).findViewById(R.id.rv_subclass_spec)).getChildAt(v);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void layout(View view) {
        // Exact 720x1280 specs measure the view regardless of its own layout params, and the view
        // is then placed at the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }
}
