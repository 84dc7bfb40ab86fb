/*
 * Drives the category tab of MainActivity and the ClassifyActivity goods list against the server
 * started once for the class. It asserts what each screen shows and which activity each tap
 * starts. categoryTab() opens the main screen on tab 1 and lays it out. page() finds a right-hand
 * pager page through its fragment tag. click() taps, idles the looper, waits for the loading
 * dialog to close and then reads the listed ids through ids(). Taps that need a user show a dialog
 * and start nothing until TestSupport.login has run.
 */
package com.ixvera.StudyBuy;

import static com.ixvera.StudyBuy.GoodsTest.layout;
import static com.ixvera.StudyBuy.GoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.po.SearchBean;
import com.ixvera.StudyBuy.ui.adapter.SearchAdapter;
import com.ixvera.StudyBuy.ui.home.activty.ClassifyActivity;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.StudyBuy.ui.home.activty.NormalWebViewActivity;
import com.ixvera.StudyBuy.ui.home.activty.SearchActivity;
import com.ixvera.StudyBuy.ui.home.activty.StoreDetailActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void treeShowsTheFirstLevelsAndALeftTapTurnsThePage() throws Exception {
        MainActivity main = categoryTab();
        RecyclerView left = main.findViewById(R.id.follow_category_rv);
        ViewPager pager = main.findViewById(R.id.follow_fragment_viewpager);
        // Row 0 carries a tag label, while row 2 has none, so its label view is GONE.
        assertEquals("图书", text(left.getChildAt(0), R.id.item_name));
        assertEquals("热", text(left.getChildAt(0), R.id.withText_classify));
        assertEquals(View.GONE, left.getChildAt(2).findViewById(R.id.withText_classify).getVisibility());
        // item_view marks the selected left row, and row 0 starts out selected.
        assertEquals(View.VISIBLE, left.getChildAt(0).findViewById(R.id.item_view).getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(names(page(main, 0)).containsAll(Arrays.asList("教辅", "数学", "英语", "课外读物", "绘本")));

        // Tapping row 2 turns the pager to page 2 and moves the marker from row 0 to row 2. The
        // layout pass lets the rows rebind before their markers are read.
        left.getChildAt(2).findViewById(R.id.ll_item_name).performClick();
        layout(main.getWindow().getDecorView());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, left.getChildAt(2).findViewById(R.id.item_view).getVisibility());
        assertEquals(View.INVISIBLE, left.getChildAt(0).findViewById(R.id.item_view).getVisibility());
        assertTrue(names(page(main, 2)).containsAll(Arrays.asList("冲刺", "模拟卷")));
    }

    @Test
    public void hotWordsAndTheSearchBarOpenTheSearch() throws Exception {
        MainActivity main = categoryTab();
        View banner = main.findViewById(R.id.tb_home_search_banner);
        banner.performClick();
        // Without a login, the banner only shows a dialog and starts no activity.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once logged in, the banner opens search prefilled with its hot word, while the search
        // bar opens it with no value.
        TestSupport.login("13800000501");
        banner.performClick();
        assertOpened(main, SearchActivity.class, "search_value", "图书");
        main.findViewById(R.id.rl_search).performClick();
        assertOpened(main, SearchActivity.class, "search_value", null);
    }

    @Test
    public void theTopPictureOpensItsGoodsPageOrVideoByLinkType() throws Exception {
        MainActivity main = categoryTab();
        // The top picture on page 0 links to goods 101.
        page(main, 0).findViewById(R.id.iv_top_pic).performClick();
        assertOpened(main, GoodsDetailActivity.class, "goods_id", "101");
        ((ViewPager) main.findViewById(R.id.follow_fragment_viewpager)).setCurrentItem(2);
        // ViewPager only creates pages next to the current one, so page 2 must become current and
        // be laid out before its picture exists. That picture links to a video.
        layout(main.getWindow().getDecorView());
        View video = page(main, 2).findViewById(R.id.iv_top_pic);
        video.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        TestSupport.login("13800000502");
        // The cached videopermissions value picks the outcome. "0" gives a dialog whose positive
        // button opens StoreDetailActivity without a videoId, and "1" opens VideDetailActivity for
        // video 501.
        ACache.get(main).put("videopermissions", "0");
        video.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("狂商场", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog hands button clicks to its listener through a handler message, so the looper
        // must run before the listener can start anything.
        ShadowLooper.idleMainLooper();
        assertOpened(main, StoreDetailActivity.class, "videoId", null);
        ACache.get(main).put("videopermissions", "1");
        video.performClick();
        assertOpened(main, VideDetailActivity.class, "videoId", "501");

        // The picture on page 1 is a web link, so it opens the web screen with that link and an
        // empty title.
        page(main, 1).findViewById(R.id.iv_top_pic).performClick();
        Intent web = assertOpened(main, NormalWebViewActivity.class, "url", "https://example.com/stationery");
        assertEquals("", web.getStringExtra("title"));
    }

    @Test
    public void aThirdLevelCategoryOpensItsGoodsAndARowOpensTheDetail() throws Exception {
        MainActivity main = categoryTab();
        // A third-level name opens ClassifyActivity searching for that name, with type 1.
        find(page(main, 0), "数学").performClick();
        Intent opened = assertOpened(main, ClassifyActivity.class, "keywords", "数学");
        assertEquals(1, opened.getIntExtra("type", 0));

        // Builds the screen from the very intent the tap produced.
        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class, opened).setup().get();
        TestSupport.await(() -> ids(classify).size() == 2);
        assertEquals(Arrays.asList("101", "110"), ids(classify));
        assertEquals("数学", text(classify, R.id.et_classify_search));
        RecyclerView grid = classify.findViewById(R.id.rv_right_classify);
        // Grid rows exist only after a layout pass.
        layout(grid);
        grid.getChildAt(1).findViewById(R.id.ll_enter_goods_detail).performClick();
        assertOpened(classify, GoodsDetailActivity.class, "goods_id", "110");

        // iv_change swaps the grid for the single-column list, and both show the same data, so row
        // 0 of the list is goods 101.
        tap(classify, R.id.iv_change);
        RecyclerView list = classify.findViewById(R.id.rv_classify);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        layout(list);
        list.getChildAt(0).findViewById(R.id.ll_enter_goods_detail).performClick();
        assertOpened(classify, GoodsDetailActivity.class, "goods_id", "101");
        classify.findViewById(R.id.iv_back).performClick();
        assertTrue(classify.isFinishing());
    }

    @Test
    public void eachSortAndTheFilterChangeWhatIsListed() throws Exception {
        ClassifyActivity classify = classify("中");
        TestSupport.await(() -> ids(classify).size() == 4);
        assertEquals(Arrays.asList("101", "102", "107", "109"), ids(classify));
        // Each tap reloads and reorders the four goods. ll_calssify_xiaoliang gives 107, 109, 101,
        // 102. ll_classify_rank and iv_classify_rank give orders that are reverses of each other,
        // and ll_classify_zonghe returns to the first order.
        assertEquals(Arrays.asList("107", "109", "101", "102"), click(classify, R.id.ll_calssify_xiaoliang));
        assertEquals(Arrays.asList("107", "109", "102", "101"), click(classify, R.id.ll_classify_rank));
        assertEquals(Arrays.asList("101", "102", "109", "107"), click(classify, R.id.iv_classify_rank));
        assertEquals(Arrays.asList("107", "109", "102", "101"), click(classify, R.id.ll_classify_rank));
        assertEquals(Arrays.asList("101", "102", "107", "109"), click(classify, R.id.ll_classify_zonghe));

        // The filter panel with bounds 10 and 30 leaves 102 and 109. tv_reset clears the bounds so
        // all four return, and then choosing one label narrows the list to 102.
        tap(classify, R.id.ll_shaixuan);
        ((EditText) classify.findViewById(R.id.et_classsify_minimum)).setText("10");
        ((EditText) classify.findViewById(R.id.et_classsify_top)).setText("30");
        assertEquals(Arrays.asList("102", "109"), click(classify, R.id.tv_sure));
        ViewGroup labels = classify.findViewById(R.id.labels);
        tap(classify, R.id.tv_reset);
        assertEquals(Arrays.asList("101", "102", "107", "109"), click(classify, R.id.tv_sure));
        // labels is checked after a tv_sure reload, at which point it holds three entries.
        assertEquals(3, labels.getChildCount());
        find(labels, "热卖").performClick();
        assertEquals(Arrays.asList("102"), click(classify, R.id.tv_sure));
    }

    @Test
    public void pagesAndAnEmptyResultShowsTheEmptyView() throws Exception {
        // Adds 25 extra goods sharing the keyword. With pages of 20, the first load shows 20 and
        // one load-more adds 5. A further load-more finds nothing, after which autoLoadMore
        // returns false, and a refresh drops back to the first 20.
        List<JsonObject> extra = GoodsTest.copies("goods", "goodsName", "分类分页", 25);
        try {
            ClassifyActivity classify = classify("分类分页");
            SmartRefreshLayout refresh = classify.findViewById(R.id.srl_layout);
            TestSupport.await(() -> ids(classify).size() == 20);
            refresh.autoLoadMore();
            TestSupport.await(() -> ids(classify).size() == 25);
            refresh.autoLoadMore();
            TestSupport.await(() -> !refresh.isLoading());
            assertFalse(refresh.autoLoadMore());
            refresh.autoRefresh();
            TestSupport.await(() -> ids(classify).size() == 20);
            assertEquals(View.GONE, classify.findViewById(R.id.llyt_no_data).getVisibility());

            EditText field = classify.findViewById(R.id.et_classify_search);
            field.setText("没有这种商品");
            // A keyword with no match lists nothing and shows the empty view, and iv_delete then
            // clears the field.
            assertEquals(Arrays.asList(), click(classify, R.id.iv));
            assertEquals(View.VISIBLE, classify.findViewById(R.id.llyt_no_data).getVisibility());
            classify.findViewById(R.id.iv_delete).performClick();
            assertEquals("", field.getText().toString());
        } finally {
            // Removed in finally, so the added goods do not stay in the data that later tests
            // read.
            GoodsTest.drop("goods", extra);
        }
    }

    /** Main screen on the category tab, its tree loaded and laid out. */
    private static MainActivity categoryTab() throws Exception {
        // JumpPosition "1" opens the category tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("JumpPosition", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView left = main.findViewById(R.id.follow_category_rv);
        // The left adapter is set only once the category data has come back, and by then the
        // loading dialog must have closed.
        TestSupport.await(() -> left.getAdapter() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        layout(main.getWindow().getDecorView());
        layout(main.getWindow().getDecorView());
        return main;
    }

    /** The laid-out view of the right page at that position. */
    private static View page(MainActivity main, int position) {
        // The category fragment is taken to be the first fragment in the activity's manager.
        Fragment category = main.getSupportFragmentManager().getFragments().get(0);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so the
        // page fragment is looked up by that tag in the category fragment's child manager.
        View page = category.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.follow_fragment_viewpager + ":" + position).getView();
        layout(page);
        return page;
    }

    private static ClassifyActivity classify(String keywords) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class).putExtra("type", 1).putExtra("keywords", keywords);
        return Robolectric.buildActivity(ClassifyActivity.class, intent).setup().get();
    }

    /** Taps the view and lets the taps' debouncing pass. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and answers the goods ids listed once its reload came back. */
    private static List<String> click(ClassifyActivity classify, int id) throws Exception {
        tap(classify, id);
        // Waits until the latest dialog, the loading spinner for the reload, stops showing.
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return ids(classify);
    }

    private static List<String> ids(ClassifyActivity classify) {
        List<String> ids = new ArrayList<>();
        RecyclerView grid = classify.findViewById(R.id.rv_right_classify);
        // Ids are read from the grid adapter's data even when the list view is on screen, in the
        // order the adapter holds them.
        for (SearchBean.RecordsBean goods : ((SearchAdapter) grid.getAdapter()).getData()) {
            ids.add(goods.getId());
        }
        return ids;
    }

    private static List<String> names(View root) {
        List<String> names = new ArrayList<>();
        // Collects the text of every TextView in the subtree, depth-first, and keeps empty texts
        // too.
        if (root instanceof TextView) {
            names.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                names.addAll(names(((ViewGroup) root).getChildAt(i)));
            }
        }
        return names;
    }

    /** The view holding a TextView of that text, directly under root's lists (a row or grid cell). */
    private static View find(View root, String text) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                // A child matches only when this text is the only text in its subtree. The
                // outermost match wins, because the check runs before descending.
                if (names(child).equals(Arrays.asList(text))) {
                    return child;
                }
                View found = find(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent assertOpened(Activity from, Class<?> screen, String key, String value) {
        // Takes the next started activity from the shadow's queue, so each call consumes one
        // start. A null value asserts that the extra is absent.
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(value, opened.getStringExtra(key));
        return opened;
    }
}
