/*
 * Binds mall goods cells: picture, name, promotion price and a struck-through original price. Taps
 * on the whole cell (ll_video_tuijian) and on the rush-buy button (tv_storedetail_rush_buy) go to
 * the host's child-click listener.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.StoreDetailRecyclerBean;
import com.ixvera.StudyBuy.utils.ArithUtils;

import java.util.List;

/**
 * 商城商品格子：图片、名称、活动价、原价和“立即抢购”；点条目或按钮由宿主处理
 */
public class StoreDetailRecyclerAdapter extends BaseQuickAdapter<StoreDetailRecyclerBean.Records, BaseViewHolder> {

    public StoreDetailRecyclerAdapter(int layoutResId, List<StoreDetailRecyclerBean.Records> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreDetailRecyclerBean.Records item) {
        ImageView ivImg = helper.getView(R.id.iv_storedetail_pic);
        // Loaded with Glide directly instead of ImageUtils, with banner_default as the
        // placeholder.
        Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(item.getPicture())).placeholder(R.mipmap.banner_default).into(ivImg);
        helper.setText(R.id.tv_storedetail_name, item.getGoodsName())
                .setText(R.id.tv_storedetail_price, "¥" + ArithUtils.saveSecond(item.getPromotionPrice()));
        TextView tvOldPrice = helper.getView(R.id.tv_storedetail_old_price);
        tvOldPrice.setText("¥" + ArithUtils.saveSecond(item.getPrice()));
        // This sets the paint flags outright rather than OR-ing them with the current ones. Only
        // strike-through and anti-alias stay set.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.addOnClickListener(R.id.ll_video_tuijian, R.id.tv_storedetail_rush_buy);
    }
}
