/*
 * Thin wrappers over fastjson. parseObject and parseList only delegate, so blank input is handled
 * in fromJson and parseArray alone.
 */
package com.zss.ui.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON text to beans (fastjson). Null or blank text gives null, or an empty list.
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        // trim makes whitespace-only text count as blank. For example, "  " returns null rather
        // than reaching the parser.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        return JSON.parseArray(json, clazz);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return parseArray(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
