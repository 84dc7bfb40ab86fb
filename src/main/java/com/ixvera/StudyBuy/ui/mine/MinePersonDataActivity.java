/*
 * Shows the user's avatar, nickname and mobile number. initData sends a GET to the person-data
 * endpoint through MineRequest.send, which handles the loading dialog and the error toasts, and
 * fills the three views when the request succeeds.
 */
package com.ixvera.StudyBuy.ui.mine;

import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.mine.bean.PersonDataBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;

/**
 * 个人资料：头像、昵称、手机号
 */
public class MinePersonDataActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_person_data;
    }

    @Override
    protected void initData() {
        initTitle("个人资料");
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_PERSON_DATA).get(), (data, msg) -> {
            // If the response can't be parsed into a bean, the check below skips filling and the
            // views keep their layout defaults.
            PersonDataBean bean = JSONUtils.jsonString2Bean(data, PersonDataBean.class);
            if (bean != null) {
                // The avatar path is turned into a full URL first, and ic_default_header is passed
                // as the default image for the header view.
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getAvatar()), findViewById(R.id.riv_header), mContext, R.mipmap.ic_default_header);
                ((TextView) findViewById(R.id.tv_nickname)).setText(bean.getNickname());
                ((TextView) findViewById(R.id.tv_mobile)).setText(bean.getMobile());
            }
        });
    }
}
