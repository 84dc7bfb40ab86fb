/*
 * Getter-only response model that pairs a subject with a full VideoDetailBean, so a subject
 * carries the same video, books and recommendations structure as a video detail.
 */
package com.ixvera.StudyBuy.ui.video.bean;

/**
 * 专题详情：专题和它正在播放的视频（专题没有视频时 video 为 null）
 */
public class CharacterristicDetailBean {

    private SubjectBean subject;
    private VideoDetailBean video;

    public SubjectBean getSubject() {
        return subject;
    }

    public VideoDetailBean getVideo() {
        return video;
    }

    /** 专题，也是专题列表的一行 */
    public static class SubjectBean {
        /**
         * This id is what the subject list passes on as subjectId.
         */
        private String id;
        private String subjectName;
        private String subjectPic;
        private String teacher;
        private String subjectIntroduction;

        public String getId() {
            return id;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectPic() {
            return subjectPic;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getSubjectIntroduction() {
            return subjectIntroduction;
        }
    }
}
