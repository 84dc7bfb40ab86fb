package com.ixvera.StudyBuy.ui.home.activty;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 首页中间分类的专区，标题为分类名
 */
public class StoreDetaiKingKongAreaActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle(getIntent().getStringExtra("category_name"));
    }
}
