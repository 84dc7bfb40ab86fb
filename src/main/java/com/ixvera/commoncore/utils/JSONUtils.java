/*
 * Wraps one shared Gson instance for parsing objects and lists and for turning objects back into
 * JSON, and logs parse failures.
 */
package com.ixvera.commoncore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson helpers for the {@code data} part of server replies. Blank input or input that does not
 * parse gives null.
 */
public class JSONUtils {

    /**
     * Gson instances are thread-safe, so one static instance serves all calls.
     */
    private static final Gson GSON = new Gson();

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtils.e("JSONUtils", "parse " + clazz.getSimpleName() + " failed: " + e.getMessage());
            return null;
        }
    }

    /** 解析JSON数组 */
    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            // The parameterized List type makes the elements become clazz objects rather than
            // generic maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            LogUtils.e("JSONUtils", "parse List<" + clazz.getSimpleName() + "> failed: " + e.getMessage());
            return null;
        }
    }

    public static String toJsonString(Object object) {
        // A null object becomes the text "null".
        return GSON.toJson(object);
    }
}
