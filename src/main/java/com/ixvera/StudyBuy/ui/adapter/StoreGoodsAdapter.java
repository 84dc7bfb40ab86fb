/*
 * Adds nothing to StoreGoodsListAdapter. The constructor passes the layout and records straight
 * through, so all binding lives there.
 */
package com.ixvera.StudyBuy.ui.adapter;

import com.ixvera.StudyBuy.po.StoreGoodsListBean;
import com.ixvera.StudyBuy.ui.store.adapter.StoreGoodsListAdapter;

import java.util.List;

/**
 * 店铺商品格子：就是 StoreGoodsListAdapter（StoreFragment 用这个名字）
 */
public class StoreGoodsAdapter extends StoreGoodsListAdapter {

    public StoreGoodsAdapter(int layoutResId, List<StoreGoodsListBean.RecordsBean> data) {
        super(layoutResId, data);
    }
}
