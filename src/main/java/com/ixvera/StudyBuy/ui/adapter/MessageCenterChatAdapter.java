/*
 * Binds each message-center entry to one list row. It loads the entry's image with Glide into a
 * rounded view, fills in the title, content and time, and registers the row container as a child
 * click target.
 */
package com.ixvera.StudyBuy.ui.adapter;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.po.MessageCenterChatBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MessageCenterChatAdapter extends BaseQuickAdapter<MessageCenterChatBean, BaseViewHolder> {
    public MessageCenterChatAdapter(int layoutResId, @Nullable List<MessageCenterChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterChatBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_message_center);
        // Glide receives the image value exactly as the bean returns it; no photo URL is built
        // from it first.
        Glide.with(mContext).load(item.getImgeUrl()).into(imageView);
        helper.setText(R.id.tv_message_center_title, item.getMessageTitle())
                .setText(R.id.tv_message_center_content, item.getMessageContent())
                .setText(R.id.tv_message_center_time, item.getMessageTime());
        // This only registers the view id. The hosting screen gets the tap through the adapter's
        // child-click listener, which it has to set itself.
        helper.addOnClickListener(R.id.cl_message_center);

    }
}
