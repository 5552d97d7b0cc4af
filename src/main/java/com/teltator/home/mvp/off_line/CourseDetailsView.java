/*
 * The course details presenter calls these on the main thread when a request finishes.
 */
package com.teltator.home.mvp.off_line;

import com.teltator.home.entity.CourseOfflineBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface CourseDetailsView extends ViewCallback {

    void showSuccess();

    void showError(String message);

    void showCourseDetail(CourseOfflineBean courseDetail);
}
