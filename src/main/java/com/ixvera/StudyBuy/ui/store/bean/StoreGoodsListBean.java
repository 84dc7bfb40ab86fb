package com.ixvera.StudyBuy.ui.store.bean;

import com.ixvera.StudyBuy.po.SearchBean;

/**
 * 店铺商品的一页（店铺页的商品行与搜索的商品行字段相同）
 */
public class StoreGoodsListBean extends SearchBean {
}
