/*
 * Drives GoodsStoreActivity for shop 2 of the in-process stub server. It covers the shop header
 * with its collect button, the paged goods grid with sorting and name search, the category and
 * merchant tabs, customer service chat, and what happens when the server refuses calls. open
 * builds the screen with just the shopId extra, and names reads the grid's contents back through
 * StoreGoodsAdapter.getData. Goods added through GoodsTest.copies are dropped in finally.
 */
package com.ixvera.StudyBuy;

import static com.ixvera.StudyBuy.GoodsTest.layout;
import static com.ixvera.StudyBuy.GoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.SearchBean;
import com.ixvera.StudyBuy.ui.adapter.StoreGoodsAdapter;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.StudyBuy.ui.store.activity.GoodsStoreActivity;
import com.ixvera.StudyBuy.utils.DemoCache;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.User;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void shopHeaderCollectsWithoutDoublingThePagedGoods() throws Exception {
        // Collecting needs a logged-in user, and the returned user is checked below for the
        // collected shop.
        User user = TestSupport.login("13800000611");
        // Twenty added goods plus the shop's five make 25, as the header's count shows, which is a
        // full first page of 20 and a second page of 5.
        List<JsonObject> extra = GoodsTest.copies("goods", "goodsName", "店铺分页", 20);
        try {
            GoodsStoreActivity shop = open("2");
            RecyclerView grid = shop.findViewById(R.id.rv_store_list);
            // The wait also covers the collect label, so the header's answer has arrived as well
            // as the first page.
            TestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 20 && "收藏".equals(text(shop, R.id.tv_is_collect)));
            assertEquals("书香图书专营店", text(shop, R.id.tv_store_name));
            assertEquals("25件商品", text(shop, R.id.tv_store_collect));
            assertEquals(View.GONE, shop.findViewById(R.id.tv_is_ziying).getVisibility());
            ((SmartRefreshLayout) shop.findViewById(R.id.srf_layout)).autoLoadMore();
            TestSupport.await(() -> grid.getAdapter().getItemCount() == 25);

            // The collect tap flips the label, raises the collect count to 1 and records shop 2 on
            // the server.
            shop.findViewById(R.id.tv_is_collect).performClick();
            TestSupport.await(() -> "取消".equals(text(shop, R.id.tv_is_collect)));
            assertEquals("1收藏", text(shop, R.id.tv_store_num));
            assertTrue(user.collectShops.contains("2"));
            // Collecting reloads the goods from page 1, so the grid settles at 20 rows and does
            // not grow to 45.
            TestSupport.await(() -> grid.getAdapter().getItemCount() == 20);
        } finally {
            GoodsTest.drop("goods", extra);
        }
    }

    @Test
    public void shopGoodsSortBySalesAndPriceAndSearchByName() throws Exception {
        GoodsStoreActivity shop = open("2");
        RecyclerView grid = shop.findViewById(R.id.rv_store_list);
        // Without added goods the shop has only its own 5 items, all on one page.
        TestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
        shop.findViewById(R.id.ll_store_sales).performClick();
        // The full list is compared, so this checks the whole sales order and not just the first
        // item.
        TestSupport.await(() -> names(grid).toString().equals("[初中数学同步练习, 初中英语阅读训练, 少儿科普百科（全4册）, 小学语文阅读理解, 经典绘本故事集]"));
        shop.findViewById(R.id.ll_store_price).performClick();
        TestSupport.await(() -> names(grid).get(0).equals("小学语文阅读理解"));
        // A second tap on price reverses the order, so a different item comes first.
        shop.findViewById(R.id.ll_store_price).performClick();
        TestSupport.await(() -> names(grid).get(0).equals("少儿科普百科（全4册）"));

        EditText keywords = shop.findViewById(R.id.et_searck_keywords);
        keywords.setText("绘本");
        // The search runs from the keyboard's search action, not from a button.
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> names(grid).toString().equals("[经典绘本故事集]"));
        // Clearing the field brings back all five goods without another search action.
        keywords.setText("");
        TestSupport.await(() -> names(grid).size() == 5);
        layout(grid);
        grid.getChildAt(0).findViewById(R.id.ll_enter_goods_detail).performClick();
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The opened detail gets the id of the first row in the adapter's data.
        assertEquals(((StoreGoodsAdapter) grid.getAdapter()).getData().get(0).getId(), detail.getStringExtra("goods_id"));
    }

    @Test
    public void categoriesExpandAndTheMerchantPageShowsTheShop() throws Exception {
        GoodsStoreActivity shop = open("2");
        shop.findViewById(R.id.tv_store_tab_classify).performClick();
        RecyclerView rows = shop.findViewById(R.id.rv_store_classify);
        // The shop has two top-level categories.
        TestSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        layout(rows);
        rows.getChildAt(0).findViewById(R.id.rl_one_menue).performClick();
        // A second layout pass re-binds the tapped row, so its expanded child list can be read.
        layout(rows);
        View children = rows.getChildAt(0).findViewById(R.id.ll_two_menue);
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(3, ((android.view.ViewGroup) children).getChildCount());

        shop.findViewById(R.id.tv_store_tab_merchant).performClick();
        // The merchant tab loads the merchant's number and synopsis, and the goods grid is then no
        // longer shown.
        TestSupport.await(() -> "YX0002".equals(text(shop, R.id.tv_merchat_numbers)));
        assertEquals("中小学教辅、课外读物", text(shop, R.id.tv_merchat_synopsis));
        assertFalse(shop.findViewById(R.id.rv_store_list).isShown());
    }

    @Test
    public void customerServiceOpensTheShopsChatEachTimeWithItsSettings() throws Exception {
        TestSupport.login("13800000612");
        GoodsStoreActivity shop = open("2");
        View kefu = shop.findViewById(R.id.tv_ernter_kefu);
        // The customer service button only becomes visible after the shop header has loaded.
        TestSupport.await(() -> kefu.getVisibility() == View.VISIBLE);
        // Clearing the customisation proves that the click below sets it again rather than keeping
        // an earlier value.
        DemoCache.ysfOptions.uiCustomization = null;
        kefu.performClick();
        // Idling between the two taps lets the debounce re-enable, so the second tap opens the
        // chat again.
        ShadowLooper.idleMainLooper();
        kefu.performClick();
        // The chat session belongs to this shop's contact, and the customisation has been filled
        // in again.
        assertEquals("g2", POPManager.getSessionList().get(0).getContactId());
        assertNotNull(DemoCache.ysfOptions.uiCustomization);
    }

    @Test
    public void collectWithoutTheHeaderAsksAgainAndFailedPagesEndTheSpinner() throws Exception {
        // With the shop detail route refused, the header never loads, and closing the handle puts
        // the route back even if an assertion fails.
        try (AutoCloseable off = TestSupport.refuse(NetUrlUtils.SHOP_DETAIL)) {
            GoodsStoreActivity shop = open("2");
            // Every call has to finish before the collect tap, so the refusal has already been
            // handled.
            TestSupport.awaitCalls();
            shop.findViewById(R.id.tv_is_collect).performClick();
            // Without header data, the collect tap shows an error toast instead of sending a
            // request.
            assertEquals("数据异常，请稍后再试...", ShadowToast.getTextOfLatestToast());
            TestSupport.failing(shop.findViewById(R.id.srf_layout), NetUrlUtils.SHOP_GOODSLIST);
        }
    }

    @Test
    public void loadMoreKeepsTheGridWhereItWasScrolled() throws Exception {
        List<JsonObject> extra = GoodsTest.copies("goods", "goodsName", "店铺滚动", 20);
        try {
            GoodsStoreActivity shop = open("2");
            RecyclerView grid = shop.findViewById(R.id.rv_store_list);
            TestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 20);
            layout(grid);
            // The grid is scrolled to the last row of page 1 before loading more.
            grid.scrollToPosition(19);
            layout(grid);
            ((SmartRefreshLayout) shop.findViewById(R.id.srf_layout)).autoLoadMore();
            TestSupport.await(() -> grid.getAdapter().getItemCount() == 25);
            layout(grid);
            // A first visible position above 0 shows that appending page 2 did not reset the grid
            // to the top.
            assertTrue(((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        } finally {
            GoodsTest.drop("goods", extra);
        }
    }

    private static GoodsStoreActivity open(String shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsStoreActivity.class).putExtra("shopId", shopId);
        return Robolectric.buildActivity(GoodsStoreActivity.class, intent).setup().get();
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // The cast assumes the grid currently holds a StoreGoodsAdapter, which is the case in
        // every test that calls this.
        for (SearchBean.RecordsBean goods : ((StoreGoodsAdapter) grid.getAdapter()).getData()) {
            names.add(goods.getGoodsName());
        }
        return names;
    }
}
