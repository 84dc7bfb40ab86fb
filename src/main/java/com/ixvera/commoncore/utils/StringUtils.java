package com.ixvera.commoncore.utils;

/** 字符串工具 */
public class StringUtils {

    /**
     * null, "" and the text "null" count as empty: values are often stored as {@code x + ""}, which
     * turns a missing x into "null" (e.g. the cached uid and token read by LoginCheckUtils).
     */
    public static boolean isEmpty(String str) {
        // The check is case-sensitive, so "NULL" and whitespace-only text count as not empty.
        return str == null || str.length() == 0 || "null".equals(str);
    }
}
