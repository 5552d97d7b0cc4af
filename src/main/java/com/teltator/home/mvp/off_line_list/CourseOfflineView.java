/*
 * The course list presenter calls these on the main thread with either an error message or one
 * page of courses.
 */
package com.teltator.home.mvp.off_line_list;

import com.teltator.home.entity.CourseOfflineBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface CourseOfflineView extends ViewCallback {

    void showError(String message);

    void showCourseList(List<CourseOfflineBean> data);
}
