package com.teltator.home.entity;

/**
 * A feedback as the feedback screen submits it: type and content tags, text, and the image URLs.
 */
public class FeedbackRequestParam {
    private String type;
    private String title;
    private String content;
    private String imgsUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgsUrl() {
        return imgsUrl;
    }

    public void setImgsUrl(String imgsUrl) {
        this.imgsUrl = imgsUrl;
    }
}
