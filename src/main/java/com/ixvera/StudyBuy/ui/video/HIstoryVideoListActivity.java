/*
 * Reuses the paged video list, showing the fixed title 更多视频 instead of the titlename extra.
 */
package com.ixvera.StudyBuy.ui.video;

/**
 * 更多视频：一个专题（"subjectId"）的视频
 */
public class HIstoryVideoListActivity extends VideoClassifyActivity {

    @Override
    protected String getTitleName() {
        return "更多视频";
    }
}
