/*
 * Checks the video search screen. open() waits for the four hot-word tags; a tag fills the search
 * field and shows its results; a result opens the video only for a logged-in user with permission;
 * a search with no match shows the empty view until the field is cleared. The screen switches
 * between the tag area, the result layout and the no-data layout, and shown() reports whether one
 * of them is visible.
 */
package com.ixvera.StudyBuy.ui.video;

import static com.ixvera.StudyBuy.ui.video.VideoTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.ui.home.activty.VideoSearchActivity;
import com.ixvera.commoncore.utils.ACache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** The screen with its hot words shown as tags. */
    private static VideoSearchActivity open() throws InterruptedException {
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.afl_cotent01);
        // The tags arrive from a call, so this waits until the tag layout holds exactly four
        // children.
        TestSupport.await(() -> tags.getChildCount() == 4);
        return search;
    }

    private static boolean shown(VideoSearchActivity search, int id) {
        return search.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aHotTagSearchesVideosAndAResultOpensTheVideo() throws Exception {
        VideoSearchActivity search = open();
        // getLatestDialog is not null here, so a dialog was shown while loading, and it must be
        // closed once the tags are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup tags = search.findViewById(R.id.afl_cotent01);
        // Tag 2 is 英语阅读. Clicking it writes that word into the field, hides the tags, and shows
        // one result once srf_layout01 is visible.
        tags.getChildAt(2).performClick();
        RecyclerView videos = search.findViewById(R.id.rv_video);
        TestSupport.await(() -> shown(search, R.id.srf_layout01));
        assertEquals("英语阅读", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertFalse(shown(search, R.id.afl_cotent01));
        assertEquals(1, videos.getAdapter().getItemCount());

        click(videos, 0, R.id.ll_enter_videodetail);
        // Logged out, the result's ll_enter_videodetail raises a dialog. After login with
        // permission "1", the same view opens video 504.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        TestSupport.login("13800001002");
        ACache.get(search).put("videopermissions", "1");
        click(videos, 0, R.id.ll_enter_videodetail);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(VideDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("504", opened.getStringExtra("videoId"));
    }

    @Test
    public void noResultShowsTheEmptyViewAndClearingBringsTheTagsBack() throws Exception {
        VideoSearchActivity search = open();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("钢笔");
        search.findViewById(R.id.tv_search).performClick();
        // 钢笔 matches nothing, so the no-data layout shows while both the results and ll_tab stay
        // hidden.
        TestSupport.await(() -> shown(search, R.id.llyt_no_data));
        assertFalse(shown(search, R.id.srf_layout01));
        assertFalse(shown(search, R.id.ll_tab));

        // Clearing the field alone, without pressing search, must bring back ll_tab and the tags
        // and hide the no-data layout. The checks follow at once, with no wait.
        field.setText("");
        assertTrue(shown(search, R.id.ll_tab));
        assertTrue(shown(search, R.id.afl_cotent01));
        assertFalse(shown(search, R.id.llyt_no_data));
        search.findViewById(R.id.iv_search_back).performClick();
        assertTrue(search.isFinishing());
    }
}
