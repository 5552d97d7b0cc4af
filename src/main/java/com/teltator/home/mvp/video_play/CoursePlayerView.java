/*
 * Presenter callbacks for loaded course data, errors from either request, and confirmed progress
 * saves.
 */
package com.teltator.home.mvp.video_play;

import com.teltator.home.entity.CoursePlayerBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface CoursePlayerView extends ViewCallback {
    void showCourse(CoursePlayerBean bean);
    void showError(String msg);
    void onProgressSaved();
}
