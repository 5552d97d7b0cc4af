/*
 * Holds a new course's id, two type strings, creation time and cover picture as plain strings with
 * accessors and no checks.
 */
package com.teltator.home.entity;

/**
 * A newly released course.
 */
public class NewCourseBean {
    private String id;
    /**
     * Distinct from courseType; both are free text, and neither is checked against the other.
     */
    private String type;
    private String courseType;
    /**
     * Text, so sorting by it works only if every value shares one sortable format.
     */
    private String createTime;
    private String courseCover;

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

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }
}
