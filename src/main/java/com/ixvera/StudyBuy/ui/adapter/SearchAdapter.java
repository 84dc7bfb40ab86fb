/*
 * Binds each goods search result: picture, name with an optional shop tag, promotion price and
 * struck-through original price, and a flow of coloured tags. A tap on the goods area opens the
 * goods detail screen with the goods id.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.SearchBean;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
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

public class SearchAdapter extends BaseQuickAdapter<SearchBean.RecordsBean, BaseViewHolder> {
    public SearchAdapter(int layoutResId, List<SearchBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchBean.RecordsBean item) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(item.getPicture())).into(iv_img);

        helper.addOnClickListener(R.id.ll_enter_goods_detail);
        TagTextView ttv_home_tag = helper.getView(R.id.ttv_home_tag);
        // titles holds one label only when goodsType is non-zero and stays empty for type 0. The
        // call after the branch passes it to setContentAndTag for either type.
        List<String> titles = new ArrayList<>();
        if (item.getGoodsType() == 0) {
            ttv_home_tag.setText(item.getGoodsName());
        } else {
            titles.add("自营店");
            ttv_home_tag.setContentAndTag(item.getGoodsName(), titles);
        }
        ttv_home_tag.setContentAndTag(item.getGoodsName(),titles);
        // The promotion price goes through saveSecond, while the original price below is printed
        // from getPrice() as it stands.
        helper.setText(R.id.tv_now_price, "¥" + ArithUtils.saveSecond(item.getPromotionPrice()));//活动价

        TextView tv_old_price = helper.getView(R.id.tv_old_price);//原价
        tv_old_price.setText("原价¥" + item.getPrice());//原价
        // Both flags are set together and replace any earlier paint flags, so the strike-through
        // text keeps anti-aliasing.
        tv_old_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        AutoFlowLayout automaticLinefeed01 = helper.getView(R.id.afl_cotent01);
        // Emptied on every bind so a recycled row shows none of its previous item's tags. It stays
        // empty when the tag list is null or has no entries.
        automaticLinefeed01.removeAllViews();//需要清除一下
        if (null != item.getTagVOList() && item.getTagVOList().size() != 0) {
            automaticLinefeed01.setAdapter(new FlowAdapter(item.getTagVOList()) {
                @Override
                public View getView(int position) {
                    // Inflated with a null parent, so layout parameters from the tag layout's root
                    // element are not applied.
                    View view = mLayoutInflater.inflate(R.layout.tab_home_recommend, null);
                    WithBackgroundTextView TextView_withFullStroke = view.findViewById(R.id.withText_home_recommemt);
                    TextView_withFullStroke.setText(item.getTagVOList().get(position).getTagName());
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot parse. The parsed colour sets both the stroke and the text.
                    TextView_withFullStroke.setWithStrokeColor(Color.parseColor(item.getTagVOList().get(position).getTagColor()));
                    TextView_withFullStroke.setTextColor(Color.parseColor(item.getTagVOList().get(position).getTagColor()));
                    TextView_withFullStroke.setWithRadius(2);
                    return view;
                }
            });
        }


        // Set again on each bind so the recycled row starts the detail screen for the item now
        // shown, passing its id as "goods_id".
        helper.getView(R.id.ll_enter_goods_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品详情
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
