/*
 * Converts a date-time string to Unix seconds, returned as text.
 */
package com.ixvera.StudyBuy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 时间转换
 */
public class ConversionStringUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转成秒数（自 1970 年起），解析失败返回 "0"
     */
    public static String dateTimeToSeconds(String dateTime) {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe;
            // parsing uses the device's default time zone.
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }
}
