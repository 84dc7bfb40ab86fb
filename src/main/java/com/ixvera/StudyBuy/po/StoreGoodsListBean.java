package com.ixvera.StudyBuy.po;

/**
 * 店铺商品的一页：与 ui.store.bean.StoreGoodsListBean 是同一个
 */
public class StoreGoodsListBean extends com.ixvera.StudyBuy.ui.store.bean.StoreGoodsListBean {
}
