/*
 * Holds one shared, mutable options object for the customer-service SDK.
 */
package com.ixvera.StudyBuy.utils;

import com.qiyukf.unicorn.api.YSFOptions;

/**
 * 客服（七鱼）的配置
 */
public class DemoCache {

    public static YSFOptions ysfOptions = new YSFOptions();
}
