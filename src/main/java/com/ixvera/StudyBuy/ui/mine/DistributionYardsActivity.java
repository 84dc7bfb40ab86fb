/*
 * Displays a name, an avatar and a QR image passed as intent extras. Both images go through
 * createPhotoUrl first, and each is given its own placeholder resource.
 */
package com.ixvera.StudyBuy.ui.mine;

import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.commoncore.utils.ImageUtils;

/**
 * 我的分销码：头像、昵称、二维码（extras "name"、"header"、"qrCode"）
 */
public class DistributionYardsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribution_yards;
    }

    @Override
    protected void initData() {
        initTitle("我的分销码");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(getIntent().getStringExtra("header")), findViewById(R.id.riv_header), mContext, R.mipmap.ic_default_header);
        // The QR image reuses the banner placeholder rather than the avatar one.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(getIntent().getStringExtra("qrCode")), findViewById(R.id.iv_qr_code), mContext, R.mipmap.banner_default);
    }
}
