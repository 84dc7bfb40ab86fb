/*
 * Drives SearchActivity under Robolectric against the in-process stub server, which the class
 * starts once. The tests check that the goods, video, shop and synthesize tabs each fill the
 * shared list with their own adapter, that results come in pages of 20, and that tapping a row
 * opens the matching screen with the right extra. Every test builds the screen through open and
 * then waits with TestSupport.await, which idles the main looper until a condition holds or ten
 * seconds pass. Records added through GoodsTest.copies are dropped in finally, so later tests see
 * the server's original data.
 */
package com.ixvera.StudyBuy;

import static com.ixvera.StudyBuy.GoodsTest.layout;
import static com.ixvera.StudyBuy.GoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.ui.adapter.SearchAdapter;
import com.ixvera.StudyBuy.ui.adapter.SearchStoreAdapter;
import com.ixvera.StudyBuy.ui.adapter.SearchVideoAdapter;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.StudyBuy.ui.home.activty.SearchActivity;
import com.ixvera.StudyBuy.ui.home.activty.StoreDetailActivity;
import com.ixvera.StudyBuy.ui.store.activity.GoodsStoreActivity;
import com.ixvera.StudyBuy.ui.video.VideDetailActivity;
import com.ixvera.commoncore.utils.ACache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The server has to be running before any activity is built, because startServer sets the
     * server address property that the network layer reads on first use; its started flag lets
     * every test class share one server.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void eachTabSearchesItsTypeAndLoadsTheNextPage() throws Exception {
        // Twenty-five matching records of each kind give every tab one full page of 20 and a
        // second page of 5, and the same term is passed to open below.
        List<JsonObject> goods = GoodsTest.copies("goods", "goodsName", "分页搜索", 25);
        List<JsonObject> videos = GoodsTest.copies("videos", "videoName", "分页搜索", 25);
        List<JsonObject> shops = GoodsTest.copies("shops", "shopName", "分页搜索", 25);
        try {
            SearchActivity search = open("分页搜索");
            // The term from the intent appears as the field's hint, not as its text.
            assertEquals("分页搜索", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
            // Each tab click installs a fresh adapter, so pages can tell the new tab's answer
            // apart from the previous tab's.
            for (int tab : new int[]{R.id.ll_search_goods, R.id.ll_search_video, R.id.ll_search_store}) {
                search.findViewById(tab).performClick();
                RecyclerView list = pages(search);
                // Once both pages have arrived, the latest dialog has been dismissed.
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                ((SmartRefreshLayout) search.findViewById(R.id.srl_layout)).autoRefresh();
                // A refresh after the second page reloads page 1, so the count falls from 25 back
                // to 20 rather than growing to 45.
                TestSupport.await(() -> list.getAdapter().getItemCount() == 20);
            }
        } finally {
            // The drops run even when an await times out, so a failure here cannot leave extra
            // rows for the other tests.
            GoodsTest.drop("goods", goods);
            GoodsTest.drop("videos", videos);
            GoodsTest.drop("shops", shops);
        }
    }

    @Test
    public void synthesizeShowsTheShopOfThatNameAndRowsOpenGoodsAndShops() throws Exception {
        // A null term is put as the extra, so this search starts from whatever the screen does
        // with no preset value.
        SearchActivity search = open(null);
        ((EditText) search.findViewById(R.id.et_search)).setText("文具");
        // open already waited for the goods answer, so this adapter is kept to detect when the
        // synthesize tab replaces it.
        RecyclerView.Adapter<?> before = ((RecyclerView) search.findViewById(R.id.rv_search_recycler)).getAdapter();
        search.findViewById(R.id.ll_search_synthesize).performClick();
        // Both answers of the synthesize tab (shop card and goods list), before another tab is picked.
        TestSupport.await(() -> search.findViewById(R.id.rl_search_store).getVisibility() == View.VISIBLE
                && ((RecyclerView) search.findViewById(R.id.rv_search_recycler)).getAdapter() != before);
        // The shop card names the shop whose name matches the typed term and shows its goods count
        // and its collect count.
        assertEquals("文具小站", text(search, R.id.tv_search_store_name));
        assertEquals("商品数:  3  |  0收藏", text(search, R.id.tv_search_store_content));
        search.findViewById(R.id.tv_search_store_enter).performClick();
        // Shop 3 is the one behind the card, and the shop row on the store tab below must open the
        // same shop.
        assertOpened(search, GoodsStoreActivity.class, "shopId", "3");

        // The store tab reuses the term still in the field, and exactly one shop matches it.
        search.findViewById(R.id.ll_search_store).performClick();
        RecyclerView list = search.findViewById(R.id.rv_search_recycler);
        TestSupport.await(() -> list.getAdapter() instanceof SearchStoreAdapter && list.getAdapter().getItemCount() == 1);
        // A RecyclerView has no child views until a layout pass, so the list is laid out before
        // getChildAt(0) is read.
        layout(list);
        list.getChildAt(0).findViewById(R.id.tv_search_enter).performClick();
        assertOpened(search, GoodsStoreActivity.class, "shopId", "3");

        ((EditText) search.findViewById(R.id.et_search)).setText("钢笔");
        search.findViewById(R.id.ll_search_goods).performClick();
        TestSupport.await(() -> list.getAdapter() instanceof SearchAdapter && list.getAdapter().getItemCount() == 1);
        layout(list);
        list.getChildAt(0).findViewById(R.id.ll_enter_goods_detail).performClick();
        assertOpened(search, GoodsDetailActivity.class, "goods_id", "106");
    }

    @Test
    public void aVideoRowAsksForLoginThenForPermissionThenOpensTheVideo() throws Exception {
        // The term matches exactly one video, which the video tab below must show.
        SearchActivity search = open("方程");
        search.findViewById(R.id.ll_search_video).performClick();
        RecyclerView list = search.findViewById(R.id.rv_search_recycler);
        TestSupport.await(() -> list.getAdapter() instanceof SearchVideoAdapter && list.getAdapter().getItemCount() == 1);
        layout(list);
        View row = list.getChildAt(0).findViewById(R.id.ll_enter_videodetail);
        row.performClick();
        // With nobody logged in, tapping the row shows an alert instead of opening the video.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // After login, a stored video permission of "0" leads to a second alert instead of the
        // video.
        TestSupport.login("13800000621");
        ACache.get(search).put("videopermissions", "0");
        row.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button's label is checked before it is pressed, and pressing it opens
        // StoreDetailActivity.
        assertEquals("狂商场", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The main looper is idled so the click's queued work runs before the started activity is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(StoreDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // With the permission set to "1", the same row opens the video with id 501.
        ACache.get(search).put("videopermissions", "1");
        row.performClick();
        assertOpened(search, VideDetailActivity.class, "videoId", "501");
    }

    @Test
    public void clearingTheFieldDropsTheTermAndBackCloses() throws Exception {
        SearchActivity search = open("数学");
        EditText field = search.findViewById(R.id.et_search);
        // Typing a new term and then clearing the field resets the hint to the default prompt, not
        // to the term that was passed in.
        field.setText("英语");
        field.setText("");
        assertEquals("请输入要查找的内容", field.getHint().toString());
        search.findViewById(R.id.iv_search_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aFailedPageEndsItsSpinnerAndLoadMoreAsksForItAgain() throws Exception {
        // Twenty-five goods again give a first page of 20 and a second page of 5.
        List<JsonObject> goods = GoodsTest.copies("goods", "goodsName", "重试搜索", 25);
        try {
            SearchActivity search = open("重试搜索");
            RecyclerView list = search.findViewById(R.id.rv_search_recycler);
            TestSupport.await(() -> list.getAdapter().getItemCount() == 20);
            SmartRefreshLayout layout = search.findViewById(R.id.srl_layout);
            // failing makes one refresh and one load-more fail and checks that each ends its
            // spinner, then restores the route.
            TestSupport.failing(layout, NetUrlUtils.HOME_SEARCH);
            layout.autoLoadMore();
            // The working load-more still brings exactly the last 5 rows, so the failed load-more
            // did not move the page counter past page 2.
            TestSupport.await(() -> list.getAdapter().getItemCount() == 25);
        } finally {
            GoodsTest.drop("goods", goods);
        }
    }

    /** Opens the search with that term and waits for its first (goods) answer. */
    private static SearchActivity open(String term) throws Exception {
        // putExtra accepts a null term, which is how the synthesize test starts with no preset
        // search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search_value", term);
        // setup runs create, start and resume and makes the activity visible, so its first goods
        // request is already sent when this returns.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_search_recycler);
        // The adapter is only set once the first answer arrives, so waiting for it means the
        // opening search is done.
        TestSupport.await(() -> list.getAdapter() != null);
        return search;
    }

    /** Page 1 of the tab just picked has 20 rows, load-more adds the last 5; returns the list. */
    private static RecyclerView pages(SearchActivity search) throws Exception {
        RecyclerView list = search.findViewById(R.id.rv_search_recycler);
        // The previous adapter is held so the wait only passes once the tab just tapped has
        // replaced it, not on an earlier list that also has 20 rows.
        RecyclerView.Adapter<?> before = list.getAdapter();
        TestSupport.await(() -> list.getAdapter() != before && list.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) search.findViewById(R.id.srl_layout)).autoLoadMore();
        TestSupport.await(() -> list.getAdapter().getItemCount() == 25);
        return list;
    }

    private static void assertOpened(SearchActivity search, Class<?> screen, String key, String value) {
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so
        // successive calls check successive starts in order.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(value, opened.getStringExtra(key));
    }
}
