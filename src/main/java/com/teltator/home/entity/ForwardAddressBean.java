package com.teltator.home.entity;

/**
 * Where a tap leads: an app route (router, id) or a web page (webUrl).
 */
public class ForwardAddressBean {
    private String router;
    private String id;
    private String webUrl;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
