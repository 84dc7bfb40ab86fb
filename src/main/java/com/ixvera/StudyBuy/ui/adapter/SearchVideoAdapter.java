/*
 * Binds each video search result with its cover, title, summary, stated value and a flow of
 * coloured tags. Taps on the video area go to the adapter's item-child click listener.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.SearchVideoBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.StudyBuy.widget.WithBackgroundTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchVideoAdapter extends BaseQuickAdapter<SearchVideoBean.RecordsBean, BaseViewHolder> {
    public SearchVideoAdapter(int layoutResId, List<SearchVideoBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchVideoBean.RecordsBean item) {
        RoundedImageView iv_img = helper.getView(R.id.iv_img);
        // banner_default shows while the cover image loads.
        Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(item.getVideoPic())).placeholder(R.mipmap.banner_default).into(iv_img);
        helper.setText(R.id.tv_title, item.getVideoName())//标题
                .setText(R.id.tv_content, item.getVideoIntroduction())//摘要内容
                .setText(R.id.tv_old_price, "价值¥" + ArithUtils.saveSecond(item.getValue()));//原价
        helper.addOnClickListener(R.id.ll_enter_videodetail);
        //标签
        AutoFlowLayout automaticLinefeed01 = helper.getView(R.id.afl_cotent);
        // Cleared before the tag check so a recycled row keeps none of the previous video's tags
        // and shows none when the list is empty.
        automaticLinefeed01.clearViews();//需要清除一下
        // getTags() must return a list, because size() is called with no null check and a null
        // list throws NullPointerException here.
        if (item.getTags().size() != 0) {
            automaticLinefeed01.setAdapter(new FlowAdapter(item.getTags()) {
                @Override
                public View getView(int position) {
                    // Inflated with no parent, so the layout parameters of the tag layout's root
                    // element are not applied.
                    View view = mLayoutInflater.inflate(R.layout.tab_home_recommend, null);
                    WithBackgroundTextView TextView_withFullStroke = view.findViewById(R.id.withText_home_recommemt);
                    TextView_withFullStroke.setText(item.getTags().get(position).getTagName());
                    // Each tag colour string must parse with Color.parseColor, which throws
                    // IllegalArgumentException otherwise. The parsed colour sets both the stroke
                    // and the text, and the stroke radius is 2.
                    TextView_withFullStroke.setWithStrokeColor(Color.parseColor(item.getTags().get(position).getTagColor()));
                    TextView_withFullStroke.setTextColor(Color.parseColor(item.getTags().get(position).getTagColor()));
                    TextView_withFullStroke.setWithRadius(2);
                    return view;
                }
            });
        }
        helper.addOnClickListener(R.id.ll_enter_videodetail);
    }
}
