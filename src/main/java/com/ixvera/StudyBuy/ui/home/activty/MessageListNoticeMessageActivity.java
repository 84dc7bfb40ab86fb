/*
 * Lists notices of one kind chosen by the "status" extra, which defaults to 1: a value of 2 titles
 * the screen as order messages, and any other value as system notices. The value is sent as the
 * "type" parameter of a single fetch on creation. Results go into mList, which the adapter shares,
 * and a loading dialog covers the request in every outcome.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.MessageCenterChatBean;
import com.ixvera.StudyBuy.ui.adapter.MessageCenterChatAdapter;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 通知列表："status" 1 系统通知、2 订单消息；看过的通知由服务端记为已读
 */
public class MessageListNoticeMessageActivity extends BaseActivity {

    /**
     * Owned here and handed to mAdapter, so updates happen in place followed by
     * notifyDataSetChanged.
     */
    private final List<MessageCenterChatBean> mList = new ArrayList<>();
    private MessageCenterChatAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list_notice;
    }

    @Override
    protected void initData() {
        int status = getIntent().getIntExtra("status", 1);
        initTitle(status == 2 ? "订单消息" : "系统通知");
        RecyclerView recyclerView = findViewById(R.id.rlv_notice);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MessageCenterChatAdapter(R.layout.item_message_center, mList);
        recyclerView.setAdapter(mAdapter);

        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MESSAGE_NOTICE_LIST)
                .addParam("type", status + "")
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                List<MessageCenterChatBean> list = JSONUtils.jsonString2Beans(data, MessageCenterChatBean.class);
                // Clearing before adding avoids duplicates, and a null parse result leaves an
                // empty list rather than stale items.
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }
}
