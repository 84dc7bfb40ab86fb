package com.ixvera.StudyBuy.po;

/**
 * 只作 VideDetailActivity 中未使用字段的类型
 */
public class VideoHistoryItemBean {
}
