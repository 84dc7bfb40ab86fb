/*
 * One page of shop search results, where each record is a SearchOneBean subclass that adds
 * nothing.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 搜索店铺的一页结果
 */
public class SearchStoreBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean extends SearchOneBean {
    }
}
