package com.ixvera.StudyBuy.config;

/**
 * 常量
 */
public class Constants {

    /**
     * 分页每页条数
     */
    public static final int page_size = 10;
}
