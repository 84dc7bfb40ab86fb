/*
 * Validates phone input. matches() needs the whole string to fit, so spaces or a +86 prefix make
 * the check fail.
 */
package com.ixvera.commoncore.utils;

/** 输入校验 */
public class InputCheckUtil {

    /** 大陆手机号：1开头的11位数字 */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
