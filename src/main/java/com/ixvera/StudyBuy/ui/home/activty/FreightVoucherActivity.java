package com.ixvera.StudyBuy.ui.home.activty;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 新人运费券
 */
public class FreightVoucherActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("运费券");
    }
}
