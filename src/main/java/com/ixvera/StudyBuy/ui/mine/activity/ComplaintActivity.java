package com.ixvera.StudyBuy.ui.mine.activity;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 申请投诉
 */
public class ComplaintActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("申请投诉");
        setResult(RESULT_OK);
    }
}
