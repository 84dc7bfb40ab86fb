package com.ixvera.StudyBuy.ui.video;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 一个频道的视频，标题是频道名（"titlename"）
 */
public class VideoClassifyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle(getIntent().getStringExtra("titlename"));
    }
}
