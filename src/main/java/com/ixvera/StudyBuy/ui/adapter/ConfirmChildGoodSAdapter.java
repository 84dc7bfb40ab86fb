/*
 * Binds one shop's cart lines on the confirm-order screen: picture, goods name, SKU name, price
 * and count. It changes no counts itself. Taps on the plus and minus views go out through the
 * child-click listener for the host to act on.
 */
package com.ixvera.StudyBuy.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.order.ConfirmGoodsBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * 确认订单里一个店铺的商品：图片、名称、规格、单价、数量（加减交给 ConfirmGoodSAdapter）
 */
public class ConfirmChildGoodSAdapter extends BaseQuickAdapter<ConfirmGoodsBean.ShopListBean.CartListBean, BaseViewHolder> {

    public ConfirmChildGoodSAdapter(int layoutResId, @Nullable List<ConfirmGoodsBean.ShopListBean.CartListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmGoodsBean.ShopListBean.CartListBean item) {
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getPicture()), helper.getView(R.id.iv_goods), mContext, R.mipmap.banner_default);
        // Price goes through ArithUtils.saveSecond and gets a ¥ prefix. The count is item.getNum()
        // as plain text, so a change shows only after the bean is updated and the row is rebound.
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_spec, item.getSkuName())
                .setText(R.id.tv_goods_price, "¥" + ArithUtils.saveSecond(item.getPrice()))
                .setText(R.id.tv_goods_num, String.valueOf(item.getNum()))
                .addOnClickListener(R.id.increase_goods_Num, R.id.reduce_goodsNum);
    }
}
