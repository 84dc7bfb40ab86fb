/*
 * Binds home-page video cards with cover and name. Taps on ll_home_video reach the host through
 * the child-click listener.
 */
package com.ixvera.StudyBuy.ui.adapter;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.HomeVideoBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页视频专区
 */
public class HomeVideoAdapter extends BaseQuickAdapter<HomeVideoBean, BaseViewHolder> {

    public HomeVideoAdapter(int layoutResId, List<HomeVideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoBean item) {
        // Unlike the plain getPic calls elsewhere, the cover loads through getCircularPic with an
        // extra argument of 4.
        ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(item.getVideoPic()), helper.getView(R.id.iv_img), mContext, 4, R.mipmap.banner_default);
        helper.setText(R.id.tv_title, item.getVideoName());
        helper.addOnClickListener(R.id.ll_home_video);
    }
}
