/*
 * Shows a one-line payment-success screen whose text is the "money" intent extra placed after a
 * yen sign, exactly as it was passed, with no formatting.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 支付成功
 */
public class PaySucessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("支付成功");
        ((TextView) findViewById(R.id.tv_simple_content)).setText("支付成功，支付金额：￥" + getIntent().getStringExtra("money"));
    }
}
