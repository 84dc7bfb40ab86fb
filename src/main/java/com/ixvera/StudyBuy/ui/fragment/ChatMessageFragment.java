/*
 * Lists the user's customer-service chat sessions from the qiyukf POP manager, one row per
 * session. initView sets up the RecyclerView and its adapter. A tap on a row opens a chat with
 * that row's contact id and title through IMChatUtils. onResume rebuilds the whole list every time
 * the fragment becomes visible. It reads the current sessions, turns each one into a
 * ChatMessageBean with the shop's avatar and name when they are known, and switches the no-data
 * view on or off. It then hands the list to the adapter, and initData does nothing.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.AFinalRecyclerViewAdapter;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.ui.mine.adapter.ChatMessageAdapter;
import com.ixvera.StudyBuy.ui.mine.bean.ChatMessageBean;
import com.ixvera.StudyBuy.utils.IMChatUtils;
import com.ixvera.commoncore.utils.AppDate;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;
import com.qiyukf.unicorn.api.pop.ShopInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_message)
    RecyclerView rlvMessage;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * Reused on every resume; it is cleared first so no session appears twice.
     */
    private List<ChatMessageBean> mMessageBeans = new ArrayList<>();
    private ChatMessageAdapter mMessageAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_chat_message, null);
        return mRootView;
    }

    @Override
    public void initView() {
        rlvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        mMessageAdapter = new ChatMessageAdapter(mContext);
        rlvMessage.setAdapter(mMessageAdapter);
        mMessageAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ChatMessageBean>() {
            @Override
            public void onItemClick(View view, int position, ChatMessageBean item) {
                // The contact id stored in each row is the chat target, and the shop name is
                // passed as the title.
                IMChatUtils.chatCustomer(mContext, "", item.getTitle() + "", item.getId(), null);
            }

            @Override
            public void onItemLongClick(View view, int position, ChatMessageBean item) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list can be null or empty; both cases skip the loop and leave the empty view
        // showing.
        List<Session> sessionList = POPManager.getSessionList();
        LogUtils.e("TAG", "聊天记录=" + JSONUtils.toJsonString(sessionList));
        mMessageBeans.clear();
        if (null != sessionList && !sessionList.isEmpty()) {
            for (int i = 0; i < sessionList.size(); i++) {
                LogUtils.e("TAG", "商家信息=" + JSONUtils.toJsonString(POPManager.getShopInfo(sessionList.get(i).getContactId())));
                // Shop info not cached yet is null; the row then goes without avatar and name.
                ShopInfo shopInfo = POPManager.getShopInfo(sessionList.get(i).getContactId());
                ChatMessageBean messageBean = new ChatMessageBean();
                // Concatenating with "" turns the content into a string whatever its type.
                messageBean.setContent(sessionList.get(i).getContent()+"");
                if (shopInfo != null) {
                    messageBean.setHeader(shopInfo.getAvatar());
                    messageBean.setTitle(shopInfo.getName());
                }
                // The contact id is set even when shop info is missing, so such rows can still be
                // tapped.
                messageBean.setId(sessionList.get(i).getContactId());
                messageBean.setUnread(sessionList.get(i).getUnreadCount());
                try {
                    // The session time is passed to AppDate.time as text; if that throws, the row
                    // is still added with no time.
                    messageBean.setTime(AppDate.time(sessionList.get(i).getTime() + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mMessageBeans.add(messageBean);
            }
        }

        // The no-data layout is shown only when no session produced a row.
        if (mMessageBeans.size() > 0) {
            llytNoData.setVisibility(View.GONE);
        } else {
            llytNoData.setVisibility(View.VISIBLE);
        }
        // The adapter gets the same list instance every time, refilled with the current sessions.
        mMessageAdapter.refreshList(mMessageBeans);
    }

    @Override
    public void initData() {

    }
}
