/*
 * Shows the amount of a red packet passed in the "data" extra as a HomeOpenOneRedPacketBean;
 * nothing is fetched.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.po.HomeOpenOneRedPacketBean;

/**
 * 新人红包：开出的神秘红包
 */
public class NewPersonRedPacketActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("新人红包");
        // The caller must put a HomeOpenOneRedPacketBean under "data", because the cast fails on
        // any other type.
        HomeOpenOneRedPacketBean bean = (HomeOpenOneRedPacketBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_simple_content)).setText("恭喜获得神秘红包：￥" + bean.getMoney());
    }
}
