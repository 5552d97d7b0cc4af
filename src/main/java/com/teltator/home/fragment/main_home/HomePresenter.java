/*
 * Connects HomeModel requests to HomeView. Each loader starts one request with a ResultCallback.
 * On success, the callback parses data.getData() with JsonUtils into that section's entity type
 * and passes it to the matching show method. On failure, it passes the message to showError.
 * HomeModel observes on the main thread, so both callbacks run there. Loaders are independent, so
 * several can be in flight and their results arrive in whatever order the requests finish.
 */
package com.teltator.home.fragment.main_home;

import com.teltator.home.entity.BannerListBean;
import com.teltator.home.entity.CourseOfflineBean;
import com.teltator.home.entity.HomeGridBean;
import com.teltator.home.entity.HomeHotBean;
import com.teltator.home.entity.HomePagePopupData;
import com.teltator.home.entity.NewCourseBean;
import com.teltator.home.entity.NewEveryDayBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.mvp.base.BasePresenter;
import com.zss.ui.util.ErrorUtils;
import com.zss.ui.util.JsonUtils;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeModel, HomeView> {


    public HomePresenter(HomeModel model, HomeView view) {
        super(model, view);
    }


    /**
     * areaType must parse as an int. Only this loader
     * also passes the error to ErrorUtils.handle before showing it.
     */
    void loadBanners(String pageType, String areaType) {
        getModel()
                .fetchHomeData(pageType, areaType, new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        ErrorUtils.handle(error);
                        getView().showError(error);
                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        List<BannerListBean> list = JsonUtils.parseList(data.getData(), BannerListBean.class);
                        // The parsed banner list goes to the view unchanged; nothing here filters
                        // or sorts it.
                        getView().showBanners(list);
                    }
                });

    }

    /**
     * Calls the same fetchHomeData request as loadBanners and parses the payload as HomeGridBean.
     * areaType must again be numeric.
     */
    void loadGrid(String pageType, String areaType) {
        getModel()
                .fetchHomeData(pageType, areaType, new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        getView().showError(error);

                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        List<HomeGridBean> list = JsonUtils.parseList(data.getData(), HomeGridBean.class);
                        // Whatever the given pageType and areaType return is read as HomeGridBean,
                        // so the arguments must name rows that fit that type.
                        getView().showGrid(list);
                    }
                });
    }

    void loadPopups() {
        getModel()
                .fetchPopups(new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        getView().showError(error);
                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        // Popups use their own endpoint rather than fetchHomeData.
                        List<HomePagePopupData> list = JsonUtils.parseList(data.getData(), HomePagePopupData.class);
                        getView().showPopups(list);
                    }
                });
    }


    /**
     * Also goes through fetchHomeData, parsed as HomeHotBean. areaType must be numeric.
     */
    void loadHotCourses(String pageType, String areaType) {
        getModel()
                .fetchHomeData(pageType, areaType, new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        getView().showError(error);
                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        // Same pattern as loadGrid, with the rows read as HomeHotBean.
                        List<HomeHotBean> list = JsonUtils.parseList(data.getData(), HomeHotBean.class);
                        getView().showHotCourses(list);
                    }
                });
    }


    /**
     * page and size are forwarded unparsed, so any string reaches the service.
     */
    void loadNewCourses(String page, String size) {
        getModel()
                .fetchNewCourses(page, size, new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        getView().showError(error);
                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        List<NewCourseBean> list = JsonUtils.parseList(data.getData(), NewCourseBean.class);
                        getView().showNewCourses(list);
                    }
                });
    }


    void loadEveryDay() {
        getModel()
                .fetchEveryDay(new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        getView().showError(error);
                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        // Unlike the other loaders, the daily item is parsed as one object with
                        // parseObject rather than as a list.
                        NewEveryDayBean bean = JsonUtils.parseObject(data.getData(), NewEveryDayBean.class);
                        getView().showEveryDay(bean);
                    }
                });
    }


    /**
     * page and size must be numeric strings. HomeModel parses both before the request, so a parse
     * failure throws from this call instead of reaching onFailure.
     */
    void loadOfflineCourses(String page, String size) {
        getModel()
                .fetchOfflineCourses(page, size, new ResultCallback() {
                    @Override
                    public void onFailure(String error) {
                        getView().showError(error);
                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        List<CourseOfflineBean> list = JsonUtils.parseList(data.getData(), CourseOfflineBean.class);
                        getView().showOfflineCourses(list);
                    }
                });
    }

}
