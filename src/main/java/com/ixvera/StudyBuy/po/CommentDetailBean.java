/*
 * Gson model of one page of video comments: top-level records, each carrying its own replies in
 * commentList. No field has a setter, so a changed like state cannot be written back into a parsed
 * record.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 视频评论分页：一级评论，每条带它的回复和当前用户是否点赞
 */
public class CommentDetailBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String nickname;
        private String avatar;
        private String content;
        /**
         * Kept as the server's text and not parsed into a date.
         */
        private String createTime;
        private String replyNickname;
        /** 1 当前用户已点赞，0 未点赞 */
        private int isPraise;
        /**
         * Null rather than empty when the reply has no commentList, because Gson does not create
         * missing lists.
         */
        private List<CommentListBean> commentList;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReplyNickname() {
            return replyNickname;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /** 一条回复，commentPid 是它所在的一级评论 */
        public static class CommentListBean {
            private String id;
            private String nickname;
            private String content;
            private String replyNickname;
            private String commentPid;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getReplyNickname() {
                return replyNickname;
            }

            public String getCommentPid() {
                return commentPid;
            }
        }
    }
}
