package com.ixvera.StudyBuy.ui.mine.activity;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 入驻失败
 */
public class SettledFailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("入驻失败");
    }
}
