/*
 * Shows a list of invited friends, one row per WelfarecenterFridendsBean. For each item, convert
 * writes the creation time and nickname, loads the avatar from a built photo url, and shows the
 * completed-order count with a status icon. Taps on the header area are registered as child
 * clicks, so the code that owns the adapter decides what they do. FriendViewHolder binds its own
 * view fields in its constructor, which gives convert ready fields to write into.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.WelfarecenterFridendsBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class WelfarecenterFridendsAdapter extends BaseQuickAdapter<WelfarecenterFridendsBean, WelfarecenterFridendsAdapter.FriendViewHolder> {

    public WelfarecenterFridendsAdapter(int layoutResId,List<WelfarecenterFridendsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(FriendViewHolder helper, WelfarecenterFridendsBean item) {
        // Makes rl_header report clicks through the adapter's child-click listener instead of
        // handling them here.
        helper.addOnClickListener(R.id.rl_header);
        helper.tvTime.setText(""+item.getCreateTime());//注册时间
        helper.tvName.setText(""+item.getNickname());//用户名
        // The stored avatar value goes through createPhotoUrl before loading, and
        // ic_default_header is the fallback image.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getAvatar()), helper.rivHeader,mContext,R.mipmap.ic_default_header);
        //订单量
        if (item.getFinishNum()==0){
            // A finish count of exactly zero shows invalid_img; any other value, including a
            // negative one, shows the selected icon.
            helper.ivStatus.setImageResource(R.mipmap.invalid_img);
        }else {
            helper.ivStatus.setImageResource(R.mipmap.shopcar_cotent_select);
        }
        // For example, a finish count of 3 gives the text "完成3单".
        helper.tvNumber.setText("完成"+item.getFinishNum()+"单");
    }

    protected class FriendViewHolder extends BaseViewHolder {
        @BindView(R.id.riv_header)
        RoundedImageView rivHeader;//用户头像
        @BindView(R.id.rl_header)
        RelativeLayout rlHeader;
        @BindView(R.id.tv_name)
        TextView tvName;//用户名称
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_time)
        TextView tvTime;//注册时间
        @BindView(R.id.tv_number)
        TextView tvNumber;//订单量
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        public FriendViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so convert can use them as soon as the
            // holder exists.
            ButterKnife.bind(this, itemView);
        }
    }


}
