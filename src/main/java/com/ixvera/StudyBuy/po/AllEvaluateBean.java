/*
 * Gson model for one page of goods reviews; each record has exactly the fields of the review
 * preview in GoodsDetailBean.
 */
package com.ixvera.StudyBuy.po;

import java.util.List;

/**
 * 商品评价的一页
 */
public class AllEvaluateBean {

    private PageListBean pageList;

    public PageListBean getPageList() {
        return pageList;
    }

    public static class PageListBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends GoodsDetailBean.EvaluateVoListBean {
        }
    }
}
