package com.ixvera.StudyBuy.ui.video;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 实战专区
 */
public class VideoActualCombatZoneActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("实战专区");
    }
}
