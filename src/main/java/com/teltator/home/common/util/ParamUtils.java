package com.teltator.home.common.util;

import com.alibaba.fastjson.JSON;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request parameters: a sorted map, sent as a JSON body.
 */
public class ParamUtils {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=UTF-8");

    public static TreeMap<String, Object> createParams() {
        return new TreeMap<>();
    }

    /** The map as a JSON object body; its keys keep their sorted order. */
    public static RequestBody toRequestBody(TreeMap<String, Object> params) {
        return RequestBody.create(JSON_TYPE, JSON.toJSONBytes(params));
    }
}
