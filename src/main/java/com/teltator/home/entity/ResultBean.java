package com.teltator.home.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's reply to every call: {"code":200,"msg":"…","data":…}. data keeps the JSON text of
 * whatever the server sent there (object, array or value).
 */
public class ResultBean {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_LOST = 401;

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /** data as a JSON object; an empty object when data is not one. */
    public JSONObject getJSONObject() {
        try {
            return new JSONObject(data);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
