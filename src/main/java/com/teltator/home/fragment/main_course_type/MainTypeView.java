/*
 * Declares the callbacks the course fragment receives: show and hide loading, and showCourses with
 * the loaded course list.
 */
package com.teltator.home.fragment.main_course_type;

import com.teltator.home.entity.AllCourseBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface MainTypeView extends ViewCallback {

    @Override
    void showLoading();

    void showCourses(List<AllCourseBean> courseBeans);

    @Override
    void hideLoading();

}
