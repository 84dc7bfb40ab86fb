/*
 * Binds home-page recommended goods with picture, name and promotion price. It exposes
 * ll_enter_goods_detail as a child-click target for the host to handle.
 */
package com.ixvera.StudyBuy.ui.adapter;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.HomeRecommendBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页热门推荐商品
 */
public class HomeRecommentAdapter extends BaseQuickAdapter<HomeRecommendBean.RecordsBean, BaseViewHolder> {

    public HomeRecommentAdapter(int layoutResId, List<HomeRecommendBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean.RecordsBean item) {
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getPicture()), helper.getView(R.id.iv_img), mContext, R.mipmap.banner_default);
        // Only the promotion price is shown, passed through ArithUtils.saveSecond and prefixed
        // with ¥; the regular price is not bound.
        helper.setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_now_price, "¥" + ArithUtils.saveSecond(item.getPromotionPrice()));
        helper.addOnClickListener(R.id.ll_enter_goods_detail);
    }
}
