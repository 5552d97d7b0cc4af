/*
 * Carries one hot-course row as mutable fields with plain accessors, with no checks and no derived
 * values. Each field is stored as set.
 */
package com.teltator.home.entity;

/**
 * A hot course row of the home page; item_type 1 marks the large first row.
 */
public class HomeHotBean {
    /**
     * Primitive int, so it reads 0 until set, and 0 is not the value 1 that marks the large first
     * row.
     */
    private int item_type;
    private String courseType;
    private String title;
    private String updateTime;
    /**
     * A boxed Integer, unlike the int fields, so it stays null rather than 0 when never set.
     * Unboxing that null into an int throws NullPointerException.
     */
    private Integer playCounts;
    private String displayPic;
    private String forwardAddress;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int forwardType;
    /**
     * Kept apart from courseType; both are plain strings, and nothing here checks one against the
     * other.
     */
    private String type;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getPlayCounts() {
        return playCounts;
    }

    public void setPlayCounts(Integer playCounts) {
        this.playCounts = playCounts;
    }

    public String getDisplayPic() {
        return displayPic;
    }

    public void setDisplayPic(String displayPic) {
        this.displayPic = displayPic;
    }

    public String getForwardAddress() {
        return forwardAddress;
    }

    public void setForwardAddress(String forwardAddress) {
        this.forwardAddress = forwardAddress;
    }

    public int getForwardType() {
        return forwardType;
    }

    public void setForwardType(int forwardType) {
        this.forwardType = forwardType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
