/*
 * Shows two message categories, system notices and order messages, each with its latest title,
 * time and an unread marker. The list is fetched from the server on every resume. Tapping a row
 * opens MessageListNoticeMessageActivity with status 1 or 2, the same numbers as the type values
 * in the response that fill each row.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.home.activty.MessageListNoticeMessageActivity;
import com.ixvera.StudyBuy.ui.mine.bean.MessageTitleBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * The view fields are bound by the ButterKnife annotations against R.layout.frag_system_message.
 */
public class SystemMessageFragment extends LazyBaseFragments {
    @BindView(R.id.iv_system)
    CircleImageView ivSystem;
    @BindView(R.id.tv_system_time)
    TextView tvSystemTime;
    @BindView(R.id.tv_system_content)
    TextView tvSystemContent;
    @BindView(R.id.rlyt_system)
    RelativeLayout rlytSystem;
    /**
     * Unread marker for the system row, shown only when that category has unread messages.
     */
    @BindView(R.id.iv_system_unread)
    ImageView ivSystemUnread;
    @BindView(R.id.iv_order)
    CircleImageView ivOrder;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.rlyt_order)
    RelativeLayout rlytOrder;
    /**
     * Unread marker for the order row, with the same rule as the system row.
     */
    @BindView(R.id.iv_order_unread)
    ImageView ivOrderUnread;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_system_message, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Reloads the list on every resume, so read state changed in the detail screen shows on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Shows a loading dialog, GETs the message list and dismisses the dialog on every outcome.
        // Entries of type 1 fill the system row and entries of type 2 fill the order row; other
        // types are ignored. If two entries share a type, the later one wins.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MESSAGE_LIST)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        List<MessageTitleBean> messageTitleBeans = JSONUtils.jsonString2Beans(data, MessageTitleBean.class);
                        // A null or empty list leaves both rows as they were.
                        if (messageTitleBeans != null && messageTitleBeans.size() > 0) {
                            for (int i = 0; i < messageTitleBeans.size(); i++) {
                                if (messageTitleBeans.get(i).getType() == 1) {
                                    tvSystemContent.setText(messageTitleBeans.get(i).getLastTitle() + "");
                                    tvSystemTime.setText(messageTitleBeans.get(i).getLastTime() + "");
                                    if (messageTitleBeans.get(i).getUnreadNum() > 0) {
                                        ivSystemUnread.setVisibility(View.VISIBLE);
                                    } else {
                                        ivSystemUnread.setVisibility(View.GONE);
                                    }
                                }
                                if (messageTitleBeans.get(i).getType() == 2) {
                                    tvOrderContent.setText(messageTitleBeans.get(i).getLastTitle() + "");
                                    tvOrderTime.setText(messageTitleBeans.get(i).getLastTime() + "");
                                    if (messageTitleBeans.get(i).getUnreadNum() > 0) {
                                        ivOrderUnread.setVisibility(View.VISIBLE);
                                    } else {
                                        ivOrderUnread.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    // Server errors only close the loading dialog, with no message to the user.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext,getString(R.string.toast_service_error));
                    }

                });
    }

    /**
     * Status 1 opens the system notices and status 2 opens the order messages in the same
     * activity.
     */
    @OnClick({R.id.rlyt_system, R.id.rlyt_order})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.rlyt_system:
                intent=new Intent(mContext,MessageListNoticeMessageActivity.class);
                intent.putExtra("status",1);
                startActivity(intent);
                break;
            case R.id.rlyt_order:
                intent=new Intent(mContext,MessageListNoticeMessageActivity.class);
                intent.putExtra("status",2);
                startActivity(intent);
                break;
        }
    }
}
