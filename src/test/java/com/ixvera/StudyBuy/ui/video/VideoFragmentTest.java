/*
 * Drives MainActivity's video tab under Robolectric against the data held by StubServer. It checks
 * which screens the channel list, the section links and the search icon start, how the recommended
 * list pages, and how a video click is gated by login and the cached "videopermissions" value.
 * Each test calls open(), which builds the activity and waits until both lists are filled. Started
 * screens are read back through opened(), which takes intents in the order they were started.
 * Tests that add videos to the store remove them in finally blocks, so later tests see the
 * original data.
 */
package com.ixvera.StudyBuy.ui.video;

import static com.ixvera.StudyBuy.ui.video.VideoTestSupport.addVideos;
import static com.ixvera.StudyBuy.ui.video.VideoTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.MainActivity;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.ui.home.activty.StoreDetailActivity;
import com.ixvera.StudyBuy.ui.home.activty.VideoSearchActivity;
import com.ixvera.commoncore.utils.ACache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before the first test, so every test of the class shares what
        // TestSupport.startServer sets up.
        TestSupport.startServer();
    }

    /** MainActivity on its video tab, with the channels and the first page of videos shown. */
    static ActivityController<MainActivity> open() throws InterruptedException {
        // The extra is the String "2", not an int. setup() takes the activity through create,
        // start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("JumpPosition", "2");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        // Both lists fill from calls that finish later, so this waits for the channel adapter to
        // be set and for at least one video row. Without the wait, the clicks in the tests would
        // find no rows.
        TestSupport.await(() -> channels(main).getAdapter() != null && videos(main).getAdapter().getItemCount() > 0);
        return controller;
    }

    private static RecyclerView channels(MainActivity main) {
        return main.findViewById(R.id.rv_kecheng_classify);
    }

    private static RecyclerView videos(MainActivity main) {
        return main.findViewById(R.id.rv_hot_tujian);
    }

    private static Intent opened(MainActivity main, Class<?> screen) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so repeated calls
        // walk through the started screens one by one. If nothing was started, intent is null and
        // the check fails.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aChannelAndTheSectionsOpenTheirScreens() throws Exception {
        MainActivity main = open().get();
        // Three channels are shown. Row 1's ll_enter must start the channel screen with channelId
        // "402" and titlename "英语".
        assertEquals(3, channels(main).getAdapter().getItemCount());
        click(channels(main), 1, R.id.ll_enter);
        Intent channel = opened(main, VideoClassifyActivity.class);
        assertEquals("402", channel.getStringExtra("channelId"));
        assertEquals("英语", channel.getStringExtra("titlename"));

        main.findViewById(R.id.ll_shizhan).performClick();
        // getIntExtra falls back to 0, so a missing type extra fails against the expected 1.
        assertEquals(1, opened(main, VideoActualCombatZoneActivity.class).getIntExtra("type", 0));
        main.findViewById(R.id.rl_zhuanti).performClick();
        opened(main, VideoCharacteristicActivity.class);
        main.findViewById(R.id.rl_online).performClick();
        // The online screen must get channelId as an empty string; a missing extra would read as
        // null and fail.
        assertEquals("", opened(main, OnlineVideoActivity.class).getStringExtra("channelId"));
        main.findViewById(R.id.iv_video_search).performClick();
        opened(main, VideoSearchActivity.class);
    }

    @Test
    public void recommendedVideosPageAndComeBackToPageOneOnResume() throws Exception {
        JsonArray videos = StubServer.store().data.getAsJsonArray("videos");
        // With 25 added copies, the recommended list runs past two pages of 15: the first load
        // shows 15 rows and one load more makes 30.
        List<JsonObject> added = addVideos(25);
        try {
            ActivityController<MainActivity> controller = open();
            MainActivity main = controller.get();
            SmartRefreshLayout refresh = main.findViewById(R.id.srf_layout);
            assertEquals(15, videos(main).getAdapter().getItemCount());
            refresh.autoLoadMore();
            TestSupport.await(() -> videos(main).getAdapter().getItemCount() == 30);
            // The third page brings whatever is left past 30. After it ends, autoLoadMore must
            // return false, meaning the layout refuses to start another load.
            refresh.autoLoadMore();
            TestSupport.await(() -> !refresh.isLoading());
            assertFalse(refresh.autoLoadMore());

            // Pausing and resuming must reload page one, so the rows drop back to 15.
            controller.pause().resume();
            TestSupport.await(() -> videos(main).getAdapter().getItemCount() == 15);
            // A pull refresh also yields only page one, so the count stays at 15.
            refresh.autoRefresh();
            TestSupport.await(() -> !refresh.isRefreshing());
            assertEquals(15, videos(main).getAdapter().getItemCount());
        } finally {
            // Takes the copies out of the same array the server reads, so other tests see its
            // original size.
            added.forEach(videos::remove);
        }
    }

    @Test
    public void aFailedLoadStopsItsSpinnerAndTheFailedPageIsAskedAgain() throws Exception {
        JsonArray videos = StubServer.store().data.getAsJsonArray("videos");
        // 11 copies make the recommended list one row longer than a page of 15. Page two therefore
        // holds a single row, and the expected total is 15 + 1 = 16.
        List<JsonObject> added = addVideos(11);
        try {
            MainActivity main = open().get();
            SmartRefreshLayout refresh = main.findViewById(R.id.srf_layout);
            // TestSupport.failing is given the refresh layout and the recommend-list URL before
            // the load. The wait below passes only once page two's one row arrives despite this.
            TestSupport.failing(refresh, NetUrlUtils.VIDEO_RECOMMENTLIST);
            refresh.autoLoadMore();
            TestSupport.await(() -> videos(main).getAdapter().getItemCount() == 16);
        } finally {
            added.forEach(videos::remove);
        }
    }

    @Test
    public void aVideoAsksForLoginThenPromptsForTheMallWithoutPermission() throws Exception {
        MainActivity main = open().get();
        click(videos(main), 0, R.id.ll_video_tuijian);
        // Logged out, clicking a video shows a dialog and starts nothing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        TestSupport.login("13800001001");
        // The permission is read from ACache under "videopermissions". With "0", the same click
        // raises a prompt instead of the video.
        ACache.get(main).put("videopermissions", "0");
        click(videos(main), 0, R.id.ll_video_tuijian);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("狂商场", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An AlertDialog button reaches its listener through a Handler message, so the main looper
        // is idled before checking for the started store screen.
        ShadowLooper.idleMainLooper();
        opened(main, StoreDetailActivity.class);

        ACache.get(main).put("videopermissions", "1");
        click(videos(main), 0, R.id.ll_video_tuijian);
        // With permission "1", row 0 opens the video detail screen with its id "501".
        assertEquals("501", opened(main, VideDetailActivity.class).getStringExtra("videoId"));
    }
}
