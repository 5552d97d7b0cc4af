/*
 * Callbacks the presenter uses to report a fetched course, a saved progress or an error to the
 * screen.
 */
package com.teltator.home.mvp.every_day;

import com.teltator.home.entity.EveryDayCourseBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface EveryDayDetailView extends ViewCallback {


    void showError(String errorMsg);

    void showCourse(EveryDayCourseBean bean);


    void onProgressSaved();

}
