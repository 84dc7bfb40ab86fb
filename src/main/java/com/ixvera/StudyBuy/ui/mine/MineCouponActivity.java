package com.ixvera.StudyBuy.ui.mine;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 我的优惠券
 */
public class MineCouponActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("我的优惠券");
    }
}
