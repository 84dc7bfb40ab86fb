package com.ixvera.StudyBuy.ui.mine.activity;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 选择售后类型
 */
public class SelectRefundModeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("选择售后类型");
    }
}
