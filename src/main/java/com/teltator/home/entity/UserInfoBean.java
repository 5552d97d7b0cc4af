package com.teltator.home.entity;

/**
 * The reply to a login: the token for later requests and the user it belongs to.
 */
public class UserInfoBean {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
