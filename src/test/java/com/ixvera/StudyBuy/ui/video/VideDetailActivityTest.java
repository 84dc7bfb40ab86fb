/*
 * Covers the video detail screen under Robolectric against the stub server. The tests check the
 * shown fields, playback start, related links and share, the play position saved on back, comment
 * paging and reload, a failing comment load, replies and likes. open waits until the video name is
 * filled, so each test starts after the detail answer arrives. The comment helper looks up a
 * comment by id in the list's current data and returns null while it is absent, which lets tests
 * poll for it with TestSupport.await.
 */
package com.ixvera.StudyBuy.ui.video;

import static com.ixvera.StudyBuy.ui.video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.CommentDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.List;

import server.StubServer;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class VideDetailActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    static VideDetailActivity open(String videoId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideDetailActivity.class).putExtra("videoId", videoId);
        VideDetailActivity activity = Robolectric.buildActivity(VideDetailActivity.class, intent).setup().get();
        TestSupport.await(() -> activity.tv_video_name.getText().length() > 0);
        return activity;
    }

    private static CommentDetailBean.RecordsBean comment(VideDetailActivity activity, String id) {
        int index = indexOf(activity.rv_video_pingjia, id);
        return index < 0 ? null : comments(activity.rv_video_pingjia).get(index);
    }

    @Test
    public void showsAndPlaysTheVideoWithItsBooksVideosAndShare() throws Exception {
        JsonObject video = StubServer.store().find("videos", "501");
        // The play count is read from the store before opening, because opening is expected to add
        // one play: a stored count of n shows as n + 1.
        int plays = video.get("playNum").getAsInt();
        VideDetailActivity activity = open("501");

        assertEquals("一元二次方程精讲", activity.tv_video_name.getText().toString());
        assertEquals("从配方法到求根公式", activity.tv_video_introduce.getText().toString());
        // The price line shows ￥0.00, and the full price appears on the old-price line.
        assertEquals("￥0.00", activity.tv_video_price.getText().toString());
        assertEquals("价值￥99.00", activity.tv_old_video_price.getText().toString());
        assertEquals((plays + 1) + "人播放", activity.tv_play_num.getText().toString());
        assertEquals(NetUrlUtils.createPhotoUrl("media/video/501.mp4"), activity.mTvvVideoView.getUrl());
        // Half a second of main-looper time is expected to be enough for playback to start.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.mTvvVideoView.isPlaying());
        assertEquals(2, activity.rv_tuijian_book.getAdapter().getItemCount());
        assertEquals(1, activity.rv_history_video.getAdapter().getItemCount());

        activity.tv_correlation_book.performClick();
        Intent books = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommendationOfRelevantDataActivity.class.getName(), books.getComponent().getClassName());
        assertEquals("501", books.getStringExtra("video_id"));

        shareButton(activity.mTvvVideoView).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.iv_share_wechat).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backSavesThePlayPositionAndCloses() throws Exception {
        User user = TestSupport.login("13800001001");
        VideDetailActivity activity = open("503");
        // After playback starts, seven more seconds of looper time are expected to be saved as
        // position 7 when back is pressed.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);

        activity.onBackPressed();
        TestSupport.await(activity::isFinishing);
        JsonObject last = user.playRecords.get(user.playRecords.size() - 1);
        assertEquals("503", last.get("videoId").getAsString());
        assertEquals(7, last.get("position").getAsInt());
    }

    @Test
    public void commentsPageAndReloadFromPageOneAfterTheEventAndADelete() throws Exception {
        User user = TestSupport.login("13800001002");
        // Eleven comments give a first page of 10 and a second page of 1.
        List<String> ids = addComments(user, "505", 11);
        VideDetailActivity activity = open("505");
        TestSupport.await(() -> comments(activity.rv_video_pingjia).size() == 10);
        activity.srf_layout.autoLoadMore();
        TestSupport.await(() -> comments(activity.rv_video_pingjia).size() == 11);

        // The "0x100" event reloads from page one, which drops the second page.
        EventBus.getDefault().post("0x100");
        TestSupport.await(() -> comments(activity.rv_video_pingjia).size() == 10);

        activity.srf_layout.autoLoadMore();
        TestSupport.await(() -> comments(activity.rv_video_pingjia).size() == 11);
        // The first comment added is expected last, at index 10, so the list runs newest first.
        assertEquals(ids.get(0), comments(activity.rv_video_pingjia).get(10).getId());
        click(activity.rv_video_pingjia, 10, R.id.iv_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> comments(activity.rv_video_pingjia).size() == 10);
        assertEquals(-1, indexOf(activity.rv_video_pingjia, ids.get(0)));
    }

    @Test
    public void aFailedCommentLoadStopsTheSpinners() throws Exception {
        VideDetailActivity activity = open("501");
        // awaitCalls lets the opening calls finish before TestSupport.failing makes the comment
        // list call fail; the test has no other check.
        TestSupport.awaitCalls();
        TestSupport.failing(activity.srf_layout, NetUrlUtils.VIDEO_VIDEOCOMMENT_LIST);
    }

    @Test
    public void repliesToACommentAndToAReplyGoUnderTheComment() throws Exception {
        User user = TestSupport.login("13800001003");
        VideDetailActivity activity = open("501");
        // before holds the reply count that comment 702 has when the screen first shows it.
        TestSupport.await(() -> comment(activity, "702") != null);
        int before = comment(activity, "702").getCommentList().size();

        click(activity.rv_video_pingjia, indexOf(activity.rv_video_pingjia, "702"), R.id.tv_comment);
        assertEquals("回复@数学课代表:", activity.et_value.getHint().toString());
        activity.et_value.setText("同问");
        activity.et_value.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.await(() -> comment(activity, "702").getCommentList().size() == before + 1);
        CommentDetailBean.RecordsBean.CommentListBean reply = comment(activity, "702").getCommentList().get(before);
        assertEquals(user.nickname, reply.getNickname());
        assertEquals("数学课代表", reply.getReplyNickname());
        assertEquals("同问", reply.getContent());
        // After sending, the hint falls back to the default, so the next send is a plain comment.
        assertEquals("我说几句...", activity.et_value.getHint().toString());

        // A reply to the first reply under 702 is still filed under 702, as its commentPid shows.
        replies(activity.rv_video_pingjia, indexOf(activity.rv_video_pingjia, "702")).get(0).performClick();
        assertEquals("回复@陈老师:", activity.et_value.getHint().toString());
        activity.et_value.setText("谢谢老师");
        activity.et_value.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.await(() -> comment(activity, "702").getCommentList().size() == before + 2);
        assertEquals("702", comment(activity, "702").getCommentList().get(before + 1).getCommentPid());

        // With the default hint, the text posts as a new top-level comment with no replies.
        activity.et_value.setText("讲得好");
        activity.et_value.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.await(() -> "讲得好".equals(comments(activity.rv_video_pingjia).get(0).getContent()));
        assertTrue(comments(activity.rv_video_pingjia).get(0).getCommentList().isEmpty());
    }

    @Test
    public void likeTogglesAndAnothersCommentCannotBeDeleted() throws Exception {
        TestSupport.login("13800001004");
        VideDetailActivity activity = open("501");
        TestSupport.await(() -> comment(activity, "701") != null);

        click(activity.rv_video_pingjia, indexOf(activity.rv_video_pingjia, "701"), R.id.iv_like);
        TestSupport.await(() -> comment(activity, "701").getIsPraise() == 1);
        // A toast confirms each direction of the like toggle.
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        click(activity.rv_video_pingjia, indexOf(activity.rv_video_pingjia, "701"), R.id.iv_like);
        TestSupport.await(() -> comment(activity, "701").getIsPraise() == 0);
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());

        // Comment 701 belongs to another user, so confirming the delete is expected to be refused
        // with a toast and to leave the comment in the list.
        click(activity.rv_video_pingjia, indexOf(activity.rv_video_pingjia, "701"), R.id.iv_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> "只能删除自己的评论".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(indexOf(activity.rv_video_pingjia, "701") < 0);
    }
}
