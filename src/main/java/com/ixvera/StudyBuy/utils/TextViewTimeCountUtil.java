package com.ixvera.StudyBuy.utils;

/**
 * TextView 上的倒计时（订单页只把它用作一个未用到的表的类型）
 */
public class TextViewTimeCountUtil {
}
