/*
 * Holds an order's logistics: express company, tracking number, receiving address and a list of
 * trace points, each made of a time string and a content string.
 */
package com.ixvera.StudyBuy.po.order;

import com.ixvera.StudyBuy.po.ShippingAddressBean;

import java.util.List;

/**
 * 订单的物流：快递公司、单号、收货地址和物流轨迹（新的在前）；未发货时没有单号和轨迹
 */
public class LogisticsBean {

    private String expressCompany;
    /**
     * Like traces, this can be missing, so check for null or empty before showing it.
     */
    private String expressNo;
    private ShippingAddressBean address;
    /**
     * Index 0 is the latest point; check for null or empty before reading it.
     */
    private List<TraceBean> traces;

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public ShippingAddressBean getAddress() {
        return address;
    }

    public List<TraceBean> getTraces() {
        return traces;
    }

    public static class TraceBean {
        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
