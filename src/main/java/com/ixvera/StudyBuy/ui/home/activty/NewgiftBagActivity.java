/*
 * Shows the new-user gift image and title passed in the "shareicon" and "sharetile" extras, and
 * shares the same image and title through SharePopup when the share button is tapped.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.popup.SharePopup;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

/**
 * 新人礼包：分享的图片和标题，分享出去
 */
public class NewgiftBagActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newgift_bag;
    }

    @Override
    protected void initData() {
        initTitle("新人礼包");
        // The icon becomes a full URL once and is reused for both the displayed image and the
        // share thumbnail; "sharetile" is the key exactly as callers spell it.
        String icon = NetUrlUtils.createPhotoUrl(getIntent().getStringExtra("shareicon"));
        String title = getIntent().getStringExtra("sharetile");
        Glide.with(mContext).load(icon).into((ImageView) findViewById(R.id.iv_gift_pic));
        ((TextView) findViewById(R.id.tv_gift_title)).setText(title);
        findViewById(R.id.tv_gift_share).setOnClickListener(v -> {
            UMMin umMin = new UMMin(NetUrlUtils.BASE_URL);
            umMin.setTitle(title);
            umMin.setThumb(new UMImage(mContext, icon));
            // Shares the home page path with no product id, unlike the product share in
            // GoodsDetailActivity.
            umMin.setPath("/pages/tabBar/index/index");
            new SharePopup(mContext, umMin).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        });
    }
}
