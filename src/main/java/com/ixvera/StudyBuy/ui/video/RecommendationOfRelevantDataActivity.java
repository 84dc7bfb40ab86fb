package com.ixvera.StudyBuy.ui.video;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 相关图书
 */
public class RecommendationOfRelevantDataActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("相关图书");
    }
}
