package com.teltator.home.common.util;

import com.alibaba.fastjson.JSON;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request parameters: a sorted map, sent as a JSON body.
 */
public class ParamUtils {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=UTF-8");

    public static TreeMap<String, Object> newParamMap() {
        return new TreeMap<>();
    }

    /** The map as a JSON object body; null values are left out. */
    public static RequestBody toRequestParams(TreeMap<String, Object> params) {
        return RequestBody.create(MEDIA_TYPE_JSON, JSON.toJSONBytes(params));
    }
}
