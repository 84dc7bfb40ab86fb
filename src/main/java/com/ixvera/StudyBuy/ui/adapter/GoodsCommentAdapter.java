/*
 * Binds product review rows with the reviewer's avatar, name, date, text and shop reply. Each row
 * also has a three-column grid of review pictures. The shop reply label is hidden when the reply
 * is empty. The grid list puts the cover image first, followed by each non-empty piece of the
 * comma-separated image string. A new GoodsCommentChildAdapter is set on the grid on every bind.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.GoodsDetailBean;
import com.ixvera.commoncore.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsDetailBean.EvaluateVoListBean, BaseViewHolder> {
    public GoodsCommentAdapter(int layoutResId, @Nullable List<GoodsDetailBean.EvaluateVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.EvaluateVoListBean item) {
        RoundedImageView ivHeader = helper.getView(R.id.riv_header);
        // Glide shows ic_default_header until the avatar has loaded.
        Glide
                .with(mContext)
                .load(NetUrlUtils.createPhotoUrl(item.getAvatar()))
                .placeholder(R.mipmap.ic_default_header)//设置占位图
                .into(ivHeader);
        helper.setText(R.id.tv_title, item.getMemberName())
                .setText(R.id.tv_date, item.getCreateTime())
                .setText(R.id.tv_goods_evaluate, item.getContent())
                .setText(R.id.tv_shangjia_huifu, item.getShopReply());

        //物品评价
        RecyclerView rvEvaluate = helper.getView(R.id.rv_goods_evaluate);
        // Only the label tv_shangjia_repy is hidden. The reply text view was already given the
        // reply text in the chain above.
        if (StringUtils.isEmpty(item.getShopReply())) {
            helper.getView(R.id.tv_shangjia_repy).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_shangjia_repy).setVisibility(View.VISIBLE);
        }

        // Three pictures per grid row.
        rvEvaluate.setLayoutManager(new GridLayoutManager(mContext, 3));
        // getImage() must not be null. Empty pieces (no images at all) are skipped.
        String[] split = item.getImage().split(",");
        // For example, cover "c.jpg" and image "a.jpg,,b.jpg" give [c.jpg, a.jpg, b.jpg]. The
        // cover always comes first when it is present.
        List<String> pics = new ArrayList<>();
        if (!StringUtils.isEmpty(item.getCoverImage())) {
            pics.add(item.getCoverImage());
        }
        for (int i = 0; i < split.length; i++) {
            if (!StringUtils.isEmpty(split[i])) {
                pics.add(split[i]);
            }
        }

        rvEvaluate.setAdapter(new GoodsCommentChildAdapter(R.layout.item_reply_pic, pics));
    }
}
