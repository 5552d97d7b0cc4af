package com.teltator.home.entity;

/**
 * An upload credential: the upload token and the base URL of uploaded files.
 */
public class TokenBean {
    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
