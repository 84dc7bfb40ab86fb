/*
 * Covers the subject list and subject detail screens under Robolectric against the stub server.
 * The tests open a subject and check its shown fields, video, links and share. They also check a
 * subject with no video and the comment list, with posting, paging, reload, delete, replies and
 * likes. Screens are built from an Intent carrying subjectId and polled with TestSupport.await
 * until the asynchronous answers land. Row, comment and reply lookups come from VideoTestSupport.
 */
package com.ixvera.StudyBuy.ui.video;

import static com.ixvera.StudyBuy.ui.video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.TestSupport;
import com.ixvera.StudyBuy.api.NetUrlUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class CharacteristicDetaiActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    static CharacteristicDetaiActivity open(String subjectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CharacteristicDetaiActivity.class).putExtra("subjectId", subjectId);
        return Robolectric.buildActivity(CharacteristicDetaiActivity.class, intent).setup().get();
    }

    private static Intent clickAndGetStarted(View view) {
        view.performClick();
        // The view's context is taken as its Activity, whose shadow records the Intent that the
        // click started.
        return shadowOf((android.app.Activity) view.getContext()).getNextStartedActivity();
    }

    @Test
    public void subjectsListOpensASubject() throws Exception {
        VideoCharacteristicActivity list = Robolectric.buildActivity(VideoCharacteristicActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_characteristic);
        // Waits until every subject the store holds is in the list before row 0 is tapped.
        TestSupport.await(() -> rv.getAdapter().getItemCount() == StubServer.store().list("subjects").size());

        Intent detail = clickAndGetStarted(row(rv, 0));
        assertEquals(CharacteristicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("601", detail.getStringExtra("subjectId"));
    }

    @Test
    public void showsTheSubjectItsVideoAndMoreLinks() throws Exception {
        CharacteristicDetaiActivity activity = open("601");
        // The fields fill in only after the detail answer arrives, so the test waits on the name
        // first.
        TestSupport.await(() -> activity.mTvVideoName.getText().length() > 0);

        assertEquals("中考数学冲刺", activity.mTvVideoName.getText().toString());
        assertEquals("讲解老师：陈老师", activity.mTvVideoIntroduce.getText().toString());
        assertEquals("价值¥99.00", activity.mTvVideoPrice.getText().toString());
        assertEquals("专题简介：十讲覆盖中考数学重难点", activity.mTvtecher.getText().toString());
        assertEquals(NetUrlUtils.createPhotoUrl("media/video/501.mp4"), activity.mTvvVideoView.getUrl());
        assertEquals(2, activity.mRvTuijianBook.getAdapter().getItemCount());
        assertEquals(1, activity.mRvHistoryVideo.getAdapter().getItemCount());

        Intent videos = clickAndGetStarted(activity.tv_more_video);
        assertEquals(HIstoryVideoListActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("601", videos.getStringExtra("subjectId"));
        Intent books = clickAndGetStarted(activity.tv_more_book);
        assertEquals(RecommendationOfRelevantDataActivity.class.getName(), books.getComponent().getClassName());
        // The related-books screen receives the subject id under the key video_id.
        assertEquals("601", books.getStringExtra("video_id"));

        // Sharing to WeChat is expected to fail in the test runtime and to show its toast.
        shareButton(activity.mTvvVideoView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_wechat).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // Logging in after the screen opened is enough for back to record a play of video 501 as
        // this user's newest record.
        User user = TestSupport.login("13800001011");
        activity.onBackPressed();
        TestSupport.await(activity::isFinishing);
        assertEquals("501", user.playRecords.get(user.playRecords.size() - 1).get("videoId").getAsString());
    }

    @Test
    public void aSubjectWithoutVideosSaysSoAndDropsTheSpinner() throws Exception {
        open("602");
        TestSupport.await(() -> "没有可播放的视频~".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be closed after the toast, even though no video loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void commentsPostPageAndReloadFromPageOneAfterTheEventAndADelete() throws Exception {
        User user = TestSupport.login("13800001012");
        // Ten comments go on video 504, which subject 603 is expected to show.
        addComments(user, "504", 10);
        CharacteristicDetaiActivity activity = open("603");
        RecyclerView rv = activity.mRvVideoPingjia;
        TestSupport.await(() -> comments(rv).size() == 10);

        activity.mEtValue.setText("专题讲得好");
        activity.mEtValue.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A posted comment is expected at the top of the list.
        TestSupport.await(() -> "专题讲得好".equals(comments(rv).get(0).getContent()));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        activity.srf_layout.autoLoadMore();
        TestSupport.await(() -> comments(rv).size() > 10);
        // The "0x100" event makes the list reload from page one, so the extra page is dropped and
        // the count falls back to 10.
        EventBus.getDefault().post("0x100");
        TestSupport.await(() -> comments(rv).size() == 10);

        activity.srf_layout.autoLoadMore();
        TestSupport.await(() -> comments(rv).size() > 10);
        // After the reload and load more, the user's own new comment sits at index 0. Deleting it
        // and confirming should leave 10 rows, none of them this comment.
        String mine = comments(rv).get(0).getId();
        click(rv, 0, R.id.iv_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> comments(rv).size() == 10 && indexOf(rv, mine) < 0);
    }

    @Test
    public void repliesAndLikesOnTheSubjectsVideo() throws Exception {
        User user = TestSupport.login("13800001013");
        CharacteristicDetaiActivity activity = open("601");
        RecyclerView rv = activity.mRvVideoPingjia;
        TestSupport.await(() -> indexOf(rv, "702") >= 0);

        // Tapping the comment's reply icon aims the reply at its author, and tapping its first
        // reply re-aims it at that reply's author.
        click(rv, indexOf(rv, "702"), R.id.tv_comment);
        assertEquals("回复@数学课代表:", activity.mEtValue.getHint().toString());
        replies(rv, indexOf(rv, "702")).get(0).performClick();
        assertEquals("回复@陈老师:", activity.mEtValue.getHint().toString());
        activity.mEtValue.setText("专题里回复");
        activity.mEtValue.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.await(() -> {
            List<TextView> rows = replies(rv, indexOf(rv, "702"));
            // The new reply is expected last under comment 702, written as the user's nickname,
            // 回复, the target and the text.
            return rows.get(rows.size() - 1).getText().toString().equals(user.nickname + " 回复 数学课代表：专题里回复");
        });

        // Each like tap flips isPraise, first to 1 and then back to 0.
        click(rv, indexOf(rv, "702"), R.id.iv_like);
        TestSupport.await(() -> comments(rv).get(indexOf(rv, "702")).getIsPraise() == 1);
        click(rv, indexOf(rv, "702"), R.id.iv_like);
        TestSupport.await(() -> comments(rv).get(indexOf(rv, "702")).getIsPraise() == 0);
    }
}
