/*
 * A list adapter for review rows. Each row shows the reviewer's avatar, name, date, text and shop
 * reply, plus a three-column grid of review pictures. convert builds a picture list from the cover
 * image followed by the comma-separated image field, and hands it to a fresh
 * AllEvaluateCommentChildAdapter. The visibility of the reply label follows whether a shop reply
 * exists.
 */
package com.ixvera.StudyBuy.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.AllEvaluateBean;
import com.ixvera.commoncore.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AllEvaluateCommentAdapter extends BaseQuickAdapter<AllEvaluateBean.PageListBean.RecordsBean, BaseViewHolder> {


    public AllEvaluateCommentAdapter(int layoutResId, List<AllEvaluateBean.PageListBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllEvaluateBean.PageListBean.RecordsBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_header);
        // The avatar value is turned into a full URL, and the default header icon shows until it
        // loads or if it fails.
        Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(item.getAvatar())).placeholder(R.mipmap.ic_default_header).into(imageView);
        helper.setText(R.id.tv_title, item.getMemberName())
                .setText(R.id.tv_date, item.getCreateTime())
                .setText(R.id.tv_goods_evaluate, item.getContent())
                .setText(R.id.tv_shangjia_huifu, item.getShopReply());
        RecyclerView mRvGalleryList = helper.getView(R.id.rv_goods_evaluate);
        mRvGalleryList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Splitting can produce empty pieces, which the loop skips. For example, "a.jpg,,b.jpg"
        // with cover "c.jpg" yields [c.jpg, a.jpg, b.jpg].
        String[] picList = item.getImage().split(",");
        List<String> picsList = new ArrayList<>();
        // The cover image, when present, always comes first in the grid.
        if (!StringUtils.isEmpty(item.getCoverImage())){
            picsList.add(item.getCoverImage());
        }
        for (int i = 0; i < picList.length; i++) {
            if (!StringUtils.isEmpty(picList[i])) {
                picsList.add(picList[i]);
            }
        }
        // Toggles tv_shangjia_repy, while the reply text itself goes into tv_shangjia_huifu above.
        if(StringUtils.isEmpty(item.getShopReply())){
            helper.setVisible(R.id.tv_shangjia_repy, false);
        }else {
            helper.setVisible(R.id.tv_shangjia_repy, true);
        };
        // A new child adapter is created on every bind, so recycled rows never show the previous
        // review's pictures.
        mRvGalleryList.setAdapter(new AllEvaluateCommentChildAdapter(R.layout.item_reply_pic, picsList));
    }
}
