/*
 * Holds the daily lesson's title, picture and course id as strings with plain accessors. Each is
 * null until set.
 */
package com.teltator.home.entity;

/**
 * The daily free lesson.
 */
public class NewEveryDayBean {
    private String title;
    private String displayPic;
    /**
     * Links the lesson to a course by a string id; nothing here checks it.
     */
    private String courseId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayPic() {
        return displayPic;
    }

    public void setDisplayPic(String displayPic) {
        this.displayPic = displayPic;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
