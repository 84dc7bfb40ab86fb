/*
 * Fetches the shop application info and shows its shop name, contact name and mobile in three text
 * views, which are looked up when the response arrives.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.mine.MineRequest;
import com.ixvera.StudyBuy.ui.mine.bean.ShopApplyBean;
import com.ixvera.commoncore.utils.JSONUtils;

/**
 * 我的店铺：入驻申请里的店铺名称、联系人、手机号
 */
public class ShopTotalActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_total;
    }

    @Override
    protected void initData() {
        initTitle("我的店铺");
        // This screen calls the same endpoint as the rejection screen but reads different fields
        // from it.
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_SHOP_APPLY_INFO).get(), (data, msg) -> {
            ShopApplyBean bean = JSONUtils.jsonString2Bean(data, ShopApplyBean.class);
            // If parsing gives null, all three views keep their layout text.
            if (bean != null) {
                ((TextView) findViewById(R.id.tv_shop_name)).setText(bean.getShopName());
                ((TextView) findViewById(R.id.tv_contact_name)).setText(bean.getContactName());
                ((TextView) findViewById(R.id.tv_mobile)).setText(bean.getMobile());
            }
        });
    }
}
