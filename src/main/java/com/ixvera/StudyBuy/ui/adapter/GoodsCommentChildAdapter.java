/*
 * Shows one review picture in each grid cell. Each item is a path that is turned into a photo URL
 * and loaded by Glide into riv_goods_pic, with banner_default shown until the picture arrives.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsCommentChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsCommentChildAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.riv_goods_pic);
        Glide
                .with(mContext)
                .load(NetUrlUtils.createPhotoUrl(item))
                .placeholder(R.mipmap.banner_default)//设置占位图
                .into(ivPic);
    }
}
