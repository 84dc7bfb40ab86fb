/*
 * Lets the user choose refund-only or return-and-refund. It then opens ApplyRefundActivity with
 * the incoming extras plus refundMode and closes itself.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;

/**
 * 选择售后类型：仅退款，或退货退款（refundState 1 未发货时只能仅退款）。选中后打开申请退款，
 * 带上同样的 extras 和 refundMode（1 仅退款，2 退货退款）
 */
public class SelectRefundModeActivity extends BaseActivity {

    @BindView(R.id.tv_return_refund)
    TextView tvReturnRefund;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_refund_mode;
    }

    @Override
    protected void initData() {
        initTitle("选择售后类型");
        // A missing refundState reads as 0, which leaves both choices visible.
        if (getIntent().getIntExtra("refundState", 0) == 1) {
            tvReturnRefund.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_only_refund, R.id.tv_return_refund})
    public void onViewClicked(View view) {
        // The bundle is used without a null check, so the launching intent must carry extras.
        Bundle bundle = getIntent().getExtras();
        // Any id other than tv_only_refund maps to 2, return and refund.
        bundle.putInt("refundMode", view.getId() == R.id.tv_only_refund ? 1 : 2);
        MyApplication.openActivity(mContext, ApplyRefundActivity.class, bundle);
        // The screen finishes so that Back from the refund form skips this chooser.
        finish();
    }
}
