/*
 * Shows the user's collected goods as a list by passing a title, the collection endpoint and the
 * row type to MineListActivity, which this class only configures.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.MineCollectGoodsBean;
import com.ixvera.StudyBuy.ui.adapter.MineCollectGoodsAdapter;
import com.ixvera.StudyBuy.ui.mine.MineListActivity;

import java.util.List;

/**
 * 我的收藏：收藏的商品，新收藏的在前
 */
public class CollectionActivity extends MineListActivity<MineCollectGoodsBean> {

    public CollectionActivity() {
        super("我的收藏", NetUrlUtils.MINE_COLLECT_GOODS, MineCollectGoodsBean.class);
    }

    /**
     * Builds the adapter over the list given by the base screen, and MineCollectGoodsAdapter draws
     * each item with the collected-goods row layout.
     */
    @Override
    protected BaseQuickAdapter<MineCollectGoodsBean, ?> createAdapter(List<MineCollectGoodsBean> list) {
        return new MineCollectGoodsAdapter(R.layout.item_mine_collect_goods, list);
    }
}
