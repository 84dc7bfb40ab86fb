/*
 * Shows why a shop application was rejected, loaded from the shop-apply info endpoint, and lets
 * the user start over by opening SettledInFirstActivity. The fetch and the button wiring are
 * independent, so the button works before the reason has loaded.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.widget.TextView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.mine.MineRequest;
import com.ixvera.StudyBuy.ui.mine.bean.ShopApplyBean;
import com.ixvera.commoncore.utils.JSONUtils;

/**
 * 入驻失败：申请被拒的原因，重新申请
 */
public class SettledFailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settled_fail;
    }

    @Override
    protected void initData() {
        initTitle("入驻失败");
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_SHOP_APPLY_INFO).get(), (data, msg) -> {
            ShopApplyBean bean = JSONUtils.jsonString2Bean(data, ShopApplyBean.class);
            // If parsing gives null, the reason view keeps its layout text.
            if (bean != null) {
                ((TextView) findViewById(R.id.tv_reason)).setText(bean.getReason());
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // The screen finishes after opening the form, so Back from the form does not return to
            // this rejection screen.
            MyApplication.openActivity(mContext, SettledInFirstActivity.class);
            finish();
        });
    }
}
