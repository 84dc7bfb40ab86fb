/*
 * Binds each store goods record to one list row. It loads the picture with Glide and exposes a
 * click on the detail container. It puts a tag in front of the goods name when the goods type is
 * 1, then shows the promotion price and the original price struck through. Last, it fills a flow
 * layout with one coloured chip per tag. Rows are recycled, so every per-row view is reset or
 * overwritten on each convert call.
 */
package com.ixvera.StudyBuy.ui.store.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.ui.store.bean.StoreGoodsListBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.StudyBuy.widget.TagTextView;
import com.ixvera.StudyBuy.widget.WithBackgroundTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsListAdapter extends BaseQuickAdapter<StoreGoodsListBean.RecordsBean, BaseViewHolder> {
    public StoreGoodsListAdapter(int layoutResId, List<StoreGoodsListBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreGoodsListBean.RecordsBean item) {

        ImageView ivImg = holder.getView(R.id.iv_img);
        // The picture path goes through NetUrlUtils.createPhotoUrl to become a full URL, and the
        // placeholder shows until the load finishes.
        Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(item.getPicture()))
                .placeholder(R.mipmap.ic_default_pic_vertical)
                .into(ivImg);


        // Clicks on this container go to the item child click listener that the host registers on
        // this adapter, not to a handler in this class.
        holder.addOnClickListener(R.id.ll_enter_goods_detail);

        //商品名称前标题
        TagTextView ttvHomeTag = holder.getView(R.id.ttv_home_tag);
        List<String> tagList = new ArrayList<>();

        // Only goods type 1 gets the tag; any other type passes an empty tag list, so the name
        // shows with no prefix.
        if (item.getGoodsType() == 1) {
            tagList.add("自营店");
        } else {
            tagList.clear();
        }
        ttvHomeTag.setContentAndTag(item.getGoodsName(), tagList);

        //现价
        holder.setText(R.id.tv_now_price, "¥" + ArithUtils.saveSecond(item.getPromotionPrice()));
        //原价
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        tvOldPrice.setText("原价¥" + ArithUtils.saveSecond(item.getPrice()));
        // setPaintFlags replaces all paint flags with exactly these two, so the price is struck
        // through and stays antialiased.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        //标签
        AutoFlowLayout afl_cotent01 = holder.getView(R.id.afl_cotent01);
        // Recycled rows still hold the chips of their previous item, and setAdapter below is
        // skipped for a null or empty tag list, so the flow layout must be cleared first.
        afl_cotent01.clearViews();
        if (item.getTagVOList() != null && item.getTagVOList().size() > 0) {

            afl_cotent01.setAdapter(new FlowAdapter(item.getTagVOList()) {
                @Override
                public View getView(int i) {

                    // One chip is inflated per tag index, and the tag's colour string is used for
                    // both stroke and text. Color.parseColor throws IllegalArgumentException on a
                    // string it cannot parse, such as an empty one.
                    View inflate = mLayoutInflater.inflate(R.layout.tab_home_recommend, null);
                    WithBackgroundTextView withText_home_recommemt = inflate.findViewById(R.id.withText_home_recommemt);
                    withText_home_recommemt.setText(item.getTagVOList().get(i).getTagName());
                    withText_home_recommemt.setWithStrokeColor(Color.parseColor(item.getTagVOList().get(i).getTagColor()));
                    withText_home_recommemt.setTextColor(Color.parseColor(item.getTagVOList().get(i).getTagColor()));
                    withText_home_recommemt.setWithRadius(2);

                    return inflate;
                }
            });

        }
    }
}
