package com.ixvera.StudyBuy.ui.video;

/**
 * 实战专区："type" 1 的视频
 */
public class VideoActualCombatZoneActivity extends VideoClassifyActivity {

    @Override
    protected String getTitleName() {
        // Fixed title. The list is narrowed by the "type" extra.
        return "实战专区";
    }
}
