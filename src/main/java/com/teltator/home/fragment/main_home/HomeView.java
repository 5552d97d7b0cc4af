/*
 * Declares the callbacks HomePresenter drives: one show method per home section, each receiving
 * the parsed list, or a single object for showEveryDay. Every loader calls showError with the
 * failure message.
 */
package com.teltator.home.fragment.main_home;

import com.teltator.home.entity.BannerListBean;
import com.teltator.home.entity.CourseOfflineBean;
import com.teltator.home.entity.HomeGridBean;
import com.teltator.home.entity.HomeHotBean;
import com.teltator.home.entity.HomePagePopupData;
import com.teltator.home.entity.NewCourseBean;
import com.teltator.home.entity.NewEveryDayBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface HomeView extends ViewCallback {

    void showError(String message);

    void showBanners(List<BannerListBean> banners);

    void showGrid(List<HomeGridBean> grid);

    void showPopups(List<HomePagePopupData> popups);

    void showHotCourses(List<HomeHotBean> courses);

    void showNewCourses(List<NewCourseBean> courses);

    void showEveryDay(NewEveryDayBean bean);

    void showOfflineCourses(List<CourseOfflineBean> courses);
}
