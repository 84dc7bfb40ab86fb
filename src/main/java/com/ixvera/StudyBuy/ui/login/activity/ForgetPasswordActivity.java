package com.ixvera.StudyBuy.ui.login.activity;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("忘记密码");
    }
}
