/*
 * Renders one collected-goods row. The picture goes through ImageUtils with a default wide
 * placeholder, and the row shows the goods name, shop name, a yen-prefixed promotion price and the
 * purchase count. A badge shows only for one shop type, and a flow layout of coloured tag chips is
 * rebuilt from the item's tag list. An enter-store button opens GoodsStoreActivity with the item's
 * shop id.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.MineCollectGoodsBean;
import com.ixvera.StudyBuy.ui.store.activity.GoodsStoreActivity;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.StudyBuy.widget.WithBackgroundTextView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MineCollectGoodsAdapter extends BaseQuickAdapter<MineCollectGoodsBean, BaseViewHolder> {
    public MineCollectGoodsAdapter(int layoutResId, @Nullable List<MineCollectGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineCollectGoodsBean item) {
        //设置圆角图片
        RoundedImageView imageView = helper.getView(R.id.iv_img);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getPicture()), imageView, mContext, R.mipmap.ic_default_wide);
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_store_name, item.getShopName())
                .setText(R.id.tv_now_price, "¥" + ArithUtils.saveSecond(item.getPromotionPrice()))
                .setText(R.id.tv_old_price, item.getPeopleBuy() + "人已购买");
        TextView tv_user = helper.getView(R.id.tv_user);
        // Shop type is compared as a string. Any value other than "1", including null, hides the
        // badge, because "1".equals(null) is false.
        if ("1".equals(item.getShopType())) {
            tv_user.setVisibility(View.VISIBLE);
        } else {
            tv_user.setVisibility(View.GONE);
        }
        //标签
        final AutoFlowLayout flow_activity = helper.getView(R.id.afl_cotent01);
        // Clearing runs before the null check because rows are recycled. Without it, an item with
        // no tags could keep the chips of the item previously bound to this view.
        flow_activity.clearViews();
        // A null or empty tag list skips building chips, leaving the cleared layout empty.
        if (item.getTagVOList() != null && item.getTagVOList().size() != 0) {
            flow_activity.setAdapter(new FlowAdapter(item.getTagVOList()) {
                @Override
                public View getView(int position) {
                    View view = mLayoutInflater.inflate(R.layout.item_goods_tab, null);
                    WithBackgroundTextView txactivity = view.findViewById(R.id.withText_home_recommemt);
                    txactivity.setText(item.getTagVOList().get(position).getTagName());
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // so every tag colour must be a valid colour string such as "#RRGGBB".
                    txactivity.setWithStrokeColor(Color.parseColor(item.getTagVOList().get(position).getTagColor()));
                    txactivity.setTextColor(Color.parseColor(item.getTagVOList().get(position).getTagColor()));
                    txactivity.setWithRadius(2);
                    return view;
                }
            });
        }
        // A new listener is set on every bind and replaces the one left by the previous item. The
        // tap therefore opens the shop of the item currently bound, captured through the final
        // parameter.
        helper.getView(R.id.tv_enter_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", item.getShopId());
                MyApplication.openActivity(mContext, GoodsStoreActivity.class, bundle);
            }
        });
    }
}
