/*
 * Holds one course module as a plain bean: its id, display name, the topic rows under it, and a
 * checked flag that the UI sets and reads through the accessors.
 */
package com.teltator.home.entity;

import java.util.List;

/**
 * A course module and its course topics.
 */
public class AllCourseBean {
    private String id;
    private String moduleName;
    /**
     * Holds CourseScrollBean rows, the type the multi-type course list uses. It stays null until
     * setCourseTopics is called.
     */
    private List<CourseScrollBean> courseTopics;
    /** Selected in the module list (fragment/main_type). */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public List<CourseScrollBean> getCourseTopics() {
        return courseTopics;
    }

    public void setCourseTopics(List<CourseScrollBean> courseTopics) {
        this.courseTopics = courseTopics;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
