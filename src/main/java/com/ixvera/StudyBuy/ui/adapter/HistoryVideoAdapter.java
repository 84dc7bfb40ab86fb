/*
 * Each bind loads the video's cover from its photo URL into iv_img, passing banner_default to the
 * image helper. It then sets the name and create time in a single chained call. This adapter
 * registers no clicks.
 */
package com.ixvera.StudyBuy.ui.adapter;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.HistoryVideoBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter for watch-history rows: the video's cover, name and when it was watched.
 */
public class HistoryVideoAdapter extends BaseQuickAdapter<HistoryVideoBean, BaseViewHolder> {
    public HistoryVideoAdapter(int layoutResId, @Nullable List<HistoryVideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryVideoBean item) {
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getVideoPic()), helper.getView(R.id.iv_img), mContext, R.mipmap.banner_default);
        // tv_time shows the record's createTime exactly as the bean returns it, with no
        // formatting.
        helper.setText(R.id.tv_title, item.getVideoName())
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
