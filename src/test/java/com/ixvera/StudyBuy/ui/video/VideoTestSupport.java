package com.ixvera.StudyBuy.ui.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.po.CommentDetailBean;
import com.ixvera.StudyBuy.ui.adapter.CommenDetailAdapter;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

import server.Store;
import server.StubServer;
import server.User;

/** Rows of the video screens' lists and comments put straight into the stand-in. */
class VideoTestSupport {

    /** The comment rows as the screen holds them. */
    static List<CommentDetailBean.RecordsBean> comments(RecyclerView rv) {
        // Works only for lists whose adapter is a CommenDetailAdapter; any other adapter throws
        // ClassCastException.
        return ((CommenDetailAdapter) rv.getAdapter()).getData();
    }

    /**
     * Returns -1 when no row has that id; a row with a null id throws.
     */
    static int indexOf(RecyclerView rv, String id) {
        List<CommentDetailBean.RecordsBean> list = comments(rv);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** Lays the list out in full and returns the row at that position. */
    static View row(RecyclerView rv, int position) {
        // The height is UNSPECIFIED so every row is laid out, not just those that fit; the width
        // is fixed at 1080 px.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // A position past the last row gives no holder, so this throws a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(RecyclerView rv, int position, int childId) {
        row(rv, position).findViewById(childId).performClick();
    }

    /** The nested reply rows of a comment row. */
    static List<TextView> replies(RecyclerView rv, int position) {
        ViewGroup list = row(rv, position).findViewById(R.id.ll_comment_list);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child of the reply list is taken to be a TextView.
            rows.add((TextView) list.getChildAt(i));
        }
        return rows;
    }

    /** n top-level comments of that user on that video, as the stand-in stores them; their ids. */
    static List<String> addComments(User user, String videoId, int n) {
        Store store = StubServer.store();
        JsonArray all = store.data.getAsJsonArray("videoComments");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            JsonObject comment = new JsonObject();
            // Ids come from the store's nextId(), so they never clash with existing comments.
            comment.addProperty("id", store.nextId());
            comment.addProperty("videoId", videoId);
            comment.addProperty("userId", user.id);
            comment.addProperty("nickname", user.nickname);
            comment.addProperty("content", "评论" + i);
            // A commentPid of "0" gives no parent, which makes these top-level comments with no
            // likes.
            comment.addProperty("commentPid", "0");
            comment.add("praiseUserIds", new JsonArray());
            all.add(comment);
            ids.add(comment.get("id").getAsString());
        }
        return ids;
    }

    /** The player's share button (the stand-in controller's "share" view). */
    static View shareButton(VideoPlayer player) {
        ArrayList<View> found = new ArrayList<>();
        player.findViewsWithText(found, "share", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Throws IndexOutOfBoundsException if no view has the content description "share".
        return found.get(0);
    }

    /** n copies of the first video with new ids, added to the stand-in (a test removes them). */
    static List<JsonObject> addVideos(int n) {
        JsonArray videos = StubServer.store().data.getAsJsonArray("videos");
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // deepCopy keeps the first video unchanged when the copy gets its new id.
            JsonObject copy = videos.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", StubServer.store().nextId());
            videos.add(copy);
            added.add(copy);
        }
        return added;
    }
}
