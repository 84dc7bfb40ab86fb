package com.ixvera.StudyBuy.ui.home.activty;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 新人礼包
 */
public class NewgiftBagActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("新人礼包");
    }
}
