/*
 * Fetches the home red-packet data once on creation and shows its new-user freight amount and
 * remaining days as one line in the shared simple layout. Errors and failures only show a toast,
 * so the text stays as the layout defines it.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.HomeRedPacketBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 新人运费券：金额和剩余天数，取自首页的新人红包数据
 */
public class FreightVoucherActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    protected void initData() {
        initTitle("运费券");
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_REDPACKET).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The text is written only on success; no loading dialog is shown, so none of the
                // callbacks has one to dismiss.
                HomeRedPacketBean bean = JSONUtils.jsonString2Bean(data, HomeRedPacketBean.class);
                ((TextView) findViewById(R.id.tv_simple_content)).setText("新人运费券：￥" + bean.getNewFreight() + "\n剩余" + bean.getLastTimeDay() + "天");
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }
}
