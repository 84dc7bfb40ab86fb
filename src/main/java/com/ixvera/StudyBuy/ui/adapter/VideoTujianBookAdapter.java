/*
 * Binds related books under a video with cover, name and promotion price. No click targets are
 * registered in this adapter.
 */
package com.ixvera.StudyBuy.ui.adapter;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.ui.video.bean.VideoDetailBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 相关图书：封面、书名、价格
 */
public class VideoTujianBookAdapter extends BaseQuickAdapter<VideoDetailBean.GoodsListBean, BaseViewHolder> {
    public VideoTujianBookAdapter(int layoutResId, @Nullable List<VideoDetailBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailBean.GoodsListBean item) {
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getPicture()), helper.getView(R.id.iv_img), mContext, R.mipmap.banner_default);
        // Shows the promotion price only, passed through ArithUtils.saveSecond and prefixed with
        // ¥.
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_price, "¥" + ArithUtils.saveSecond(item.getPromotionPrice()));
    }
}
