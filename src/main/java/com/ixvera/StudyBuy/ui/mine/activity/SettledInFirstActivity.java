/*
 * Shows the shop application form and passes its three fields to MineRequest.form. Keys and view
 * ids are matched by position, so shopName comes from et_shop_name, contactName from
 * et_contact_name and mobile from et_mobile.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.ui.mine.MineRequest;

/**
 * 商家入驻：店铺名称、联系人、手机号，都要填；提交后申请进入审核中
 */
public class SettledInFirstActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settled_in_first;
    }

    @Override
    protected void initData() {
        initTitle("商家入驻");
        MineRequest.form(mContext, NetUrlUtils.MINE_SHOP_APPLY, new String[]{"shopName", "contactName", "mobile"},
                R.id.et_shop_name, R.id.et_contact_name, R.id.et_mobile);
    }
}
