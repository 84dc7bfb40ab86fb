/*
 * The whole cart as a list of Records, one per shop.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 购物车：按店铺分组
 */
public class ShopcarBean {

    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }
}
