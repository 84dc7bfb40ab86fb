/*
 * Draws the rows of the chat list. onCreateCustomerViewHolder inflates a plain row, and
 * onBindCustomerViewHolder fills its avatar, title, last message, time and unread badge from the
 * item at that position.
 */
package com.ixvera.StudyBuy.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.AFinalRecyclerViewAdapter;
import com.ixvera.StudyBuy.base.BaseRecyclerViewHolder;
import com.ixvera.StudyBuy.ui.mine.bean.ChatMessageBean;
import com.ixvera.commoncore.utils.ImageUtils;

/**
 * 聊天列表：商家头像、名称、最后一条消息、时间、未读数（为 0 时不显示）
 */
public class ChatMessageAdapter extends AFinalRecyclerViewAdapter<ChatMessageBean> {

    public ChatMessageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because the RecyclerView attaches the row
        // itself.
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ChatMessageBean item = getItem(position);
        View view = holder.itemView;
        // The header path is turned into a full URL first, with ic_default_header passed for the
        // avatar view.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getHeader()), view.findViewById(R.id.iv_chat_header), m_Activity, R.mipmap.ic_default_header);
        ((TextView) view.findViewById(R.id.tv_chat_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_chat_content)).setText(item.getContent());
        ((TextView) view.findViewById(R.id.tv_chat_time)).setText(item.getTime());
        // Views are looked up on every bind, because the holder keeps no references to them.
        TextView unread = view.findViewById(R.id.tv_chat_unread);
        unread.setText(String.valueOf(item.getUnread()));
        // The text is set on every bind, so a recycled row never shows an old count. The badge
        // shows only above 0, so unread 0 hides it and 3 shows "3".
        unread.setVisibility(item.getUnread() > 0 ? View.VISIBLE : View.GONE);
    }
}
