/*
 * Binds each shop search result with its logo, name, goods and favourite counts, and a badge shown
 * for any shop type other than "0". An enter button opens the shop screen for that shop.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.SearchStoreBean;
import com.ixvera.StudyBuy.ui.store.activity.GoodsStoreActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchStoreAdapter extends BaseQuickAdapter<SearchStoreBean.RecordsBean, BaseViewHolder> {
    public SearchStoreAdapter(int layoutResId, List<SearchStoreBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchStoreBean.RecordsBean item) {
        RoundedImageView riv_store = helper.getView(R.id.riv_search_store);//店铺头像
        Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(item.getShopLogo())).into(riv_store);//店铺头像
        helper.setText(R.id.tv_search_store_name, item.getShopName())
                .setText(R.id.tv_search_content, "商品数:  " + item.getGoodsCount() + "  |  " + item.getShopCollect() + "收藏");
        // getShopType() must not be null, because equals is called on it. Only the exact string
        // "0" hides the badge, and both branches set visibility, so a recycled row never keeps the
        // old state.
        if (item.getShopType().equals("0")) {
            helper.setVisible(R.id.tv_search_icon, false);
        } else {
            helper.setVisible(R.id.tv_search_icon, true);
        }
        //查看店铺
        helper.getView(R.id.tv_search_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The shop id goes under "shopId". The listener is replaced on each bind, so it
                // follows the current item.
                bundle.putString("shopId", item.getId());
                MyApplication.openActivity(mContext, GoodsStoreActivity.class, bundle);
            }
        });
    }
}
