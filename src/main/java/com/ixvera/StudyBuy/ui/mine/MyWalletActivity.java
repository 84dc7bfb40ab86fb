/*
 * Wallet history screen built on MineListActivity. The constructor gives that class the title, the
 * list URL and the item class. This class only supplies the adapter, which uses the item_my_wallet
 * row layout for the list it is handed.
 */
package com.ixvera.StudyBuy.ui.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.MyWalletBean;
import com.ixvera.StudyBuy.ui.adapter.MyWalletAdapter;

import java.util.List;

/**
 * 我的钱包：余额变动记录，新的在前
 */
public class MyWalletActivity extends MineListActivity<MyWalletBean> {

    public MyWalletActivity() {
        super("我的钱包", NetUrlUtils.MINE_WALLET_LIST, MyWalletBean.class);
    }

    @Override
    protected BaseQuickAdapter<MyWalletBean, ?> createAdapter(List<MyWalletBean> list) {
        return new MyWalletAdapter(R.layout.item_my_wallet, list);
    }
}
