/*
 * Binds recommended video items with cover, name, introduction and play count. No child-click
 * targets are registered here, so any tap handling must go through the adapter's item click.
 */
package com.ixvera.StudyBuy.ui.adapter;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.ui.video.bean.VideoDetailBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 推荐视频：封面、名称、简介、播放人数
 */
public class VideoHistoryItemAapter extends BaseQuickAdapter<VideoDetailBean.VideoBean, BaseViewHolder> {
    public VideoHistoryItemAapter(int layoutResId, @Nullable List<VideoDetailBean.VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailBean.VideoBean item) {
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getVideoPic()), helper.getView(R.id.iv_img), mContext, R.mipmap.banner_default);
        // The play count comes first and 人播放 is appended, so 120 shows as "120人播放".
        helper.setText(R.id.tv_title, item.getVideoName())
                .setText(R.id.tv_content, item.getVideoIntroduction())
                .setText(R.id.tv_play_num, item.getPlayNum() + "人播放");
    }
}
