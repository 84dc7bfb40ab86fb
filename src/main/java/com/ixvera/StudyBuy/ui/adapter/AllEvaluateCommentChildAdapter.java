/*
 * An adapter for a review's picture grid. Each string item is turned into a full photo URL and
 * loaded into the row's image view.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.widget.ImageView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllEvaluateCommentChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AllEvaluateCommentChildAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.riv_goods_pic);
        // The banner placeholder shows while the image loads and stays if loading fails.
        Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(item)).placeholder(R.mipmap.banner_default).into(imageView);
    }
}
