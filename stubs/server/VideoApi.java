/*
 * Registers the video routes, which read videos, subjects, goods and comments from the loaded data
 * and write new comments, likes and play counts back into that same data, so changes last until
 * the next start. Comments form two levels linked by commentPid, with "0" marking a top-level one.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/** Videos, subjects (专题), video comments with replies and likes, and the play records. */
class VideoApi {

    static void register() {
        // 视频首页：四个板块的图片和频道
        StubServer.route("api/video/index", call -> {
            JsonObject index = call.store.data.getAsJsonObject("videoIndex").deepCopy();
            index.add("channels", call.store.data.getAsJsonArray("channels"));
            return index;
        });
        StubServer.route("api/video/recommendList", call -> {
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject v : call.store.list("videos")) {
                if (v.has("recommend") && v.get("recommend").getAsBoolean()) {
                    videos.add(v);
                }
            }
            return call.page(videos);
        });
        StubServer.route("api/video/detail", call -> {
            JsonObject video = call.store.get("videos", call.required("videoId"), "视频不存在");
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject v : call.store.list("videos")) {
                if (v != video && v.get("channelId").equals(video.get("channelId"))) {
                    others.add(v);
                }
            }
            return detail(call.store, video, video.getAsJsonArray("goodsIds"), others);
        });
        StubServer.route("api/video/subjectList", call -> call.store.data.getAsJsonArray("subjects"));
        // 专题详情：videoId 为空时播放专题的第一个视频
        StubServer.route("api/video/subjectDetail", call -> {
            JsonObject subject = call.store.get("subjects", call.required("subjectId"), "专题不存在");
            JsonObject answer = new JsonObject();
            answer.add("subject", subject);
            List<JsonObject> videos = new ArrayList<>();
            for (JsonElement id : subject.getAsJsonArray("videoIds")) {
                videos.add(call.store.get("videos", id.getAsString(), "视频不存在"));
            }
            if (videos.isEmpty()) {
                return answer;
            }
            // An empty videoId picks the subject's first video; an id outside the subject leaves
            // video null and is refused below.
            JsonObject video = call.param("videoId").isEmpty() ? videos.get(0) : null;
            for (JsonObject v : videos) {
                if (v.get("id").getAsString().equals(call.param("videoId"))) {
                    video = v;
                }
            }
            if (video == null) {
                throw new ApiException("视频不存在");
            }
            videos.remove(video);
            answer.add("video", detail(call.store, video, subject.getAsJsonArray("goodsIds"), videos));
            return answer;
        });
        // 一级评论分页（新的在前），每条带回复（旧的在前）和调用者是否点过赞
        StubServer.route("api/video/comment/list", call -> {
            String videoId = call.required("videoId");
            User user = call.optionalUser();
            List<JsonObject> all = call.store.list("videoComments");
            List<JsonObject> records = new ArrayList<>();
            // Walking the list backwards puts the newest top-level comments first.
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject comment = all.get(i);
                if (!comment.get("videoId").getAsString().equals(videoId) || !"0".equals(comment.get("commentPid").getAsString())) {
                    continue;
                }
                JsonObject record = comment.deepCopy();
                record.addProperty("isPraise", user != null && liked(comment, user) ? 1 : 0);
                JsonArray replies = new JsonArray();
                for (JsonObject reply : all) {
                    if (reply.get("commentPid").equals(comment.get("id"))) {
                        replies.add(reply);
                    }
                }
                record.add("commentList", replies);
                records.add(record);
            }
            return call.page(records);
        });
        // replyLevel 0 新评论；1、2 回复 commentId 这条一级评论（2 是在它的回复列表里回复）
        StubServer.route("api/video/comment/add", call -> {
            User user = call.user();
            JsonObject video = call.store.get("videos", call.required("videoId"), "视频不存在");
            String content = call.param("content").trim();
            if (content.isEmpty()) {
                throw new ApiException("请输入评论内容");
            }
            JsonObject parent = null;
            if (call.intParam("replyLevel", 0) != 0) {
                parent = call.store.get("videoComments", call.required("commentId"), "评论不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", call.store.nextId());
            comment.add("videoId", video.get("id"));
            comment.add("subjectId", video.get("subjectId"));
            comment.addProperty("userId", user.id);
            comment.addProperty("nickname", user.nickname);
            comment.addProperty("avatar", user.avatar);
            comment.addProperty("content", content);
            comment.addProperty("createTime", Store.now());
            comment.addProperty("commentPid", parent == null ? "0" : parent.get("id").getAsString());
            comment.addProperty("replyLevel", parent == null ? 1 : 2);
            comment.addProperty("replyNickname", parent == null ? "" : parent.get("nickname").getAsString());
            comment.add("praiseUserIds", new JsonArray());
            call.store.data.getAsJsonArray("videoComments").add(comment);
            call.msg = "评论成功";
            return null;
        });
        // 只能删自己的评论；一级评论连同它的回复一起删
        StubServer.route("api/video/comment/delete", call -> {
            User user = call.user();
            JsonObject comment = call.store.get("videoComments", call.required("commentId"), "评论不存在");
            if (!user.id.equals(comment.get("userId").getAsString())) {
                throw new ApiException("只能删除自己的评论");
            }
            JsonArray all = call.store.data.getAsJsonArray("videoComments");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (c == comment || c.get("commentPid").equals(comment.get("id"))) {
                    all.remove(i);
                }
            }
            call.msg = "删除成功";
            return null;
        });
        // type 1 点赞，0 取消
        StubServer.route("api/video/comment/praise", call -> {
            User user = call.user();
            JsonObject comment = call.store.get("videoComments", call.required("commentId"), "评论不存在");
            JsonArray ids = comment.getAsJsonArray("praiseUserIds");
            boolean like = call.intParam("type", 0) == 1;
            if (like && !liked(comment, user)) {
                ids.add(user.id);
            } else if (!like) {
                // The add above is guarded by liked, so a user's id appears at most once, and this
                // single remove clears it.
                ids.remove(new JsonPrimitive(user.id));
            }
            call.msg = like ? "点赞成功" : "已取消点赞";
            return null;
        });
        // 记下登录用户看到的位置（秒），每个视频一行，最近看的在最后
        StubServer.route("api/video/endPlay", call -> {
            String videoId = call.store.get("videos", call.required("videoId"), "视频不存在").get("id").getAsString();
            User user = call.optionalUser();
            if (user != null) {
                user.playRecords.removeIf(r -> r.get("videoId").getAsString().equals(videoId));
                JsonObject record = new JsonObject();
                record.addProperty("videoId", videoId);
                record.addProperty("position", call.intParam("playSecond", 0));
                record.addProperty("createTime", Store.now());
                user.playRecords.add(record);
            }
            return null;
        });
        // Videos by channelId, type (1 实战) and subjectId, each left out when empty or "0"; paged.
        StubServer.route("api/video/list", call -> {
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject v : call.store.list("videos")) {
                if (matches(call, "channelId", v) && matches(call, "type", v) && matches(call, "subjectId", v)) {
                    videos.add(v);
                }
            }
            return call.page(videos);
        });
        // Related books: videoId is a video's id, or a subject's (the subject screen hands its own id).
        StubServer.route("api/video/goodsList", call -> {
            String id = call.required("videoId");
            JsonObject owner = call.store.find("videos", id);
            if (owner == null) {
                owner = call.store.get("subjects", id, "视频不存在");
            }
            JsonArray goods = new JsonArray();
            for (JsonElement goodsId : owner.getAsJsonArray("goodsIds")) {
                goods.add(call.store.get("goods", goodsId.getAsString(), "商品不存在"));
            }
            return goods;
        });
    }

    /** A video with its goods and recommended videos; counts one play. */
    private static JsonObject detail(Store store, JsonObject video, JsonArray goodsIds, List<JsonObject> recommends) {
        // Changes the shared video object itself, so each detail call raises playNum for all later
        // answers.
        video.addProperty("playNum", video.get("playNum").getAsInt() + 1);
        JsonArray goods = new JsonArray();
        for (JsonElement id : goodsIds) {
            goods.add(store.get("goods", id.getAsString(), "商品不存在"));
        }
        JsonArray others = new JsonArray();
        recommends.forEach(others::add);
        JsonObject detail = new JsonObject();
        detail.add("video", video);
        detail.add("goodsList", goods);
        detail.add("recommendsVideoList", others);
        return detail;
    }

    private static boolean liked(JsonObject comment, User user) {
        for (JsonElement id : comment.getAsJsonArray("praiseUserIds")) {
            if (id.getAsString().equals(user.id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(Call call, String name, JsonObject video) {
        String value = call.param(name);
        return value.isEmpty() || value.equals("0") || value.equals(video.get(name).getAsString());
    }
}
