package com.ixvera.StudyBuy.ui.mine.activity;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 反馈与帮助
 */
public class HelpListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("反馈与帮助");
    }
}
