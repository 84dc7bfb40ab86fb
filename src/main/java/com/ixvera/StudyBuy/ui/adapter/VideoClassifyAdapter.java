/*
 * Binds the channel strip on the video home page, showing only each channel's name.
 */
package com.ixvera.StudyBuy.ui.adapter;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.ui.video.bean.ViedeoIconBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 视频首页的频道条
 */
public class VideoClassifyAdapter extends BaseQuickAdapter<ViedeoIconBean.ChannelsBean, BaseViewHolder> {
    public VideoClassifyAdapter(int layoutResId, List<ViedeoIconBean.ChannelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViedeoIconBean.ChannelsBean item) {
        helper.setText(R.id.tv_channel_name, item.getChannelName());
        // Taps anywhere in the ll_enter block reach the host through the child-click listener,
        // along with the channel's position.
        helper.addOnClickListener(R.id.ll_enter);
    }
}
