/*
 * Opens each screen that lists videos or books the way a user reaches it, by clicking a view on a
 * caller screen. It checks the title and row names shown, the paging, and what the rows open.
 * openFrom takes the intent the click started and builds that screen from it, so the new screen
 * receives the caller's extras; shown reads the title and then every row's tv_title. Video rows
 * are gated as on the main tab: a dialog when logged out, a prompt when "videopermissions" is "0",
 * and the detail screen when it is "1". Data edited in StubServer's store is put back in finally
 * blocks.
 */
package com.ixvera.StudyBuy.ui.video;

import static com.ixvera.StudyBuy.ui.video.VideoTestSupport.addVideos;
import static com.ixvera.StudyBuy.ui.video.VideoTestSupport.click;
import static com.ixvera.StudyBuy.ui.video.VideoTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.MainActivity;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.commoncore.utils.ACache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** The video and book lists, each opened by its click. */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Clicks the view on the caller, builds the screen it starts and waits for its list. */
    private static <T extends Activity> T openFrom(Activity caller, View view, Class<T> screen) throws Exception {
        // The click must start the screen before it returns, because the started intent is read
        // straight after; reading it also removes it from Robolectric's queue.
        view.performClick();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes the click's extras (ids, type, title) to the
        // new screen. setup() then runs that screen to resumed.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Callers read rows right away, so the screen's own calls are awaited before it is
        // returned.
        TestSupport.awaitCalls();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rlv_list);
    }

    /** The title and the names in the rows, as the screen shows them. */
    private static List<String> shown(Activity activity) {
        List<String> shown = new ArrayList<>();
        shown.add(((TextView) activity.findViewById(R.id.center_title)).getText().toString());
        // row() measures the list with unbounded height, so every position gets a view holder and
        // can be read, not only the rows that would fit on a screen.
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            shown.add(((TextView) row(list(activity), i).findViewById(R.id.tv_title)).getText().toString());
        }
        return shown;
    }

    private static void assertOpened(Activity activity, Class<?> screen, String key, String id) {
        // Checks both the started screen and one String extra; a missing extra reads as null and
        // fails against the expected id.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra(key));
    }

    /** Logged in with the permission to watch, the first row opens its video. */
    private static void firstRowOpens(Activity activity, String videoId) {
        // Permission "1" goes into this activity's ACache before the click, together with logging
        // in that user.
        TestSupport.login("13800001501");
        ACache.get(activity).put("videopermissions", "1");
        click(list(activity), 0, R.id.ll_video_tuijian);
        assertOpened(activity, VideDetailActivity.class, "videoId", videoId);
    }

    /** The link opens the books of those goods; the last row opens its goods. */
    private static void assertBooks(Activity caller, View link, String... goodsIds) throws Exception {
        RecommendationOfRelevantDataActivity books = openFrom(caller, link, RecommendationOfRelevantDataActivity.class);
        // The expected list is the title "相关图书" first, then each goods name looked up in the
        // store, in goodsIds order. For example, ids 109 and 101 give the title followed by those
        // two names.
        List<String> names = new ArrayList<>(Arrays.asList("相关图书"));
        for (String id : goodsIds) {
            names.add(StubServer.store().find("goods", id).get("goodsName").getAsString());
        }
        assertEquals(names, shown(books));
        // The whole last row is clicked, not a child view, and it must pass that id as goods_id.
        // For 109, 101 the last row opens 101.
        row(list(books), goodsIds.length - 1).performClick();
        assertOpened(books, GoodsDetailActivity.class, "goods_id", goodsIds[goodsIds.length - 1]);
    }

    @Test
    public void aChannelListsItsVideosBehindLoginAndPermission() throws Exception {
        MainActivity main = VideoFragmentTest.open().get();
        RecyclerView channels = main.findViewById(R.id.rv_kecheng_classify);
        // Row 1 of the channel list opens the 英语 channel, whose screen lists two videos under that
        // title.
        VideoClassifyActivity channel = openFrom(main, row(channels, 1).findViewById(R.id.ll_enter), VideoClassifyActivity.class);
        assertEquals(Arrays.asList("英语", "初中英语语法：时态", "英语阅读理解技巧"), shown(channel));

        // Logged out, the first row only raises a dialog.
        click(list(channel), 0, R.id.ll_video_tuijian);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(channel).getNextStartedActivity());
        TestSupport.login("13800001501");
        ACache.get(channel).put("videopermissions", "0");
        // With permission "0", the prompt's positive button reads 狂商场. It is left unpressed, so
        // nothing is started.
        click(list(channel), 0, R.id.ll_video_tuijian);
        assertEquals("狂商场", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertNull(shadowOf(channel).getNextStartedActivity());
        // firstRowOpens switches the permission to "1", and row 0 then opens video 503.
        firstRowOpens(channel, "503");
    }

    @Test
    public void onlineListsAllVideosByPages() throws Exception {
        JsonArray videos = StubServer.store().data.getAsJsonArray("videos");
        // 10 added copies make the online list one row longer than a page of 15. It shows 15 rows,
        // then 16 after loading more, and a third load is refused.
        List<JsonObject> added = addVideos(10);
        try {
            MainActivity main = VideoFragmentTest.open().get();
            OnlineVideoActivity online = openFrom(main, main.findViewById(R.id.rl_online), OnlineVideoActivity.class);
            assertEquals("在线实战", shown(online).get(0));
            assertEquals(15, list(online).getAdapter().getItemCount());
            SmartRefreshLayout refresh = online.findViewById(R.id.srf_layout);
            refresh.autoLoadMore();
            TestSupport.awaitCalls();
            assertEquals(16, list(online).getAdapter().getItemCount());
            refresh.autoLoadMore();
            TestSupport.awaitCalls();
            assertFalse(refresh.autoLoadMore());
            firstRowOpens(online, "501");
        } finally {
            added.forEach(videos::remove);
        }
    }

    @Test
    public void theZoneListsTheVideosOfType1() throws Exception {
        MainActivity main = VideoFragmentTest.open().get();
        // ll_shizhan starts the zone with type 1. Its list holds two videos, the first being 504.
        VideoActualCombatZoneActivity zone = openFrom(main, main.findViewById(R.id.ll_shizhan), VideoActualCombatZoneActivity.class);
        assertEquals(Arrays.asList("实战专区", "英语阅读理解技巧", "现代文阅读答题方法"), shown(zone));
        firstRowOpens(zone, "504");
    }

    @Test
    public void moreVideosListsTheSubjectsVideosOrSaysThereAreNone() throws Exception {
        // Builds the screen of subject 601, and its calls are awaited before tv_more_video is
        // clicked.
        CharacteristicDetaiActivity subject = CharacteristicDetaiActivityTest.open("601");
        TestSupport.awaitCalls();
        HIstoryVideoListActivity more = openFrom(subject, subject.tv_more_video, HIstoryVideoListActivity.class);
        assertEquals(Arrays.asList("更多视频", "一元二次方程精讲", "几何辅助线专题"), shown(more));
        // tv_no_data stays hidden while the list has rows.
        assertEquals(View.GONE, more.findViewById(R.id.tv_no_data).getVisibility());
        firstRowOpens(more, "501");

        List<JsonObject> videos = Arrays.asList(StubServer.store().find("videos", "501"), StubServer.store().find("videos", "502"));
        // Blanking subjectId on videos 501 and 502 empties the subject's list for the next
        // refresh. The finally block writes back "601", the subject whose list showed them.
        videos.forEach(v -> v.addProperty("subjectId", ""));
        try {
            ((SmartRefreshLayout) more.findViewById(R.id.srf_layout)).autoRefresh();
            TestSupport.awaitCalls();
            assertEquals(0, list(more).getAdapter().getItemCount());
            assertEquals(View.VISIBLE, more.findViewById(R.id.tv_no_data).getVisibility());
        } finally {
            videos.forEach(v -> v.addProperty("subjectId", "601"));
        }
    }

    @Test
    public void aSubjectsBooksOpenTheGoods() throws Exception {
        CharacteristicDetaiActivity subject = CharacteristicDetaiActivityTest.open("601");
        TestSupport.awaitCalls();
        // Subject 601's books are goods 109 then 101.
        assertBooks(subject, subject.tv_more_book, "109", "101");
    }

    @Test
    public void aVideosBooksOpenTheGoods() throws Exception {
        VideDetailActivity video = VideDetailActivityTest.open("501");
        TestSupport.awaitCalls();
        // Video 501's books, opened from tv_correlation_book, are goods 101 then 110.
        assertBooks(video, video.tv_correlation_book, "101", "110");
    }
}
