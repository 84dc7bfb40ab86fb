/*
 * Shows the IP complaint form and hands its three fields to MineRequest.form along with the
 * endpoint. Keys and view ids are matched by position, so goodsName comes from et_goods_name,
 * content from et_content and mobile from et_mobile.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.ui.mine.MineRequest;

/**
 * 知识产权投诉：涉及的商品或店铺、投诉说明、联系手机号，都要填
 */
public class IntellectualPropertyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intellectual_property;
    }

    @Override
    protected void initData() {
        initTitle("知识产权投诉");
        MineRequest.form(mContext, NetUrlUtils.MINE_IP_COMPLAINT, new String[]{"goodsName", "content", "mobile"},
                R.id.et_goods_name, R.id.et_content, R.id.et_mobile);
    }
}
