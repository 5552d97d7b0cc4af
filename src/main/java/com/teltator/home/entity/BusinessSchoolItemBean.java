package com.teltator.home.entity;

import java.util.List;

/**
 * A topic of a business-school module, with its courses (empty when it has none yet).
 */
public class BusinessSchoolItemBean extends CourseScrollBean {
    private List<CoursePlayerBean.CoursesBean> courses;

    public List<CoursePlayerBean.CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursePlayerBean.CoursesBean> courses) {
        this.courses = courses;
    }
}
