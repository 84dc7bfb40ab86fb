/*
 * Binds hot recommended videos on the video home page with cover, name and play count. Taps on the
 * ll_video_tuijian block go to the host through the child-click listener.
 */
package com.ixvera.StudyBuy.ui.adapter;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.VideoHotTujianBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 视频首页的热门推荐：封面、名称、播放次数
 */
public class VideoHotTuijianAdapter extends BaseQuickAdapter<VideoHotTujianBean.RecordsBean, BaseViewHolder> {
    public VideoHotTuijianAdapter(int layoutResId, List<VideoHotTujianBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoHotTujianBean.RecordsBean item) {
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getVideoPic()), helper.getView(R.id.iv_img), mContext, R.mipmap.banner_default);
        // The count comes before 人播放, so 35 shows as "35人播放".
        helper.setText(R.id.tv_title, item.getVideoName())
                .setText(R.id.tv_play_num, item.getPlayNum() + "人播放");
        helper.addOnClickListener(R.id.ll_video_tuijian);
    }
}
