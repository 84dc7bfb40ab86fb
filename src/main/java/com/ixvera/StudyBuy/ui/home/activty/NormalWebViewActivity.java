package com.ixvera.StudyBuy.ui.home.activty;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 网页
 */
public class NormalWebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("网页");
    }
}
