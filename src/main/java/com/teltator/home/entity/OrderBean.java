/*
 * Holds one bought topic as strings plus an expiry flag, with plain accessors. topicExpire is
 * stored, not computed: nothing here compares topicEndTime with the clock, so the two can
 * disagree. It implements Serializable, and all its fields are Strings or a boolean.
 */
package com.teltator.home.entity;

import java.io.Serializable;

/**
 * A bought course topic; topicExpire is true once topicEndTime has passed.
 */
public class OrderBean implements Serializable {
    private String id;
    private String type;
    private String displayPic;
    private String title;
    private String subtitle;
    private String topicEndTime;
    /**
     * False until set; its getter is getTopicExpire, not isTopicExpire.
     */
    private boolean topicExpire;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDisplayPic() {
        return displayPic;
    }

    public void setDisplayPic(String displayPic) {
        this.displayPic = displayPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTopicEndTime() {
        return topicEndTime;
    }

    public void setTopicEndTime(String topicEndTime) {
        this.topicEndTime = topicEndTime;
    }

    public boolean getTopicExpire() {
        return topicExpire;
    }

    public void setTopicExpire(boolean topicExpire) {
        this.topicExpire = topicExpire;
    }
}
