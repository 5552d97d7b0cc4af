package com.teltator.home.network;

import com.teltator.home.entity.EmptyBean;
import com.teltator.home.entity.ResultBean;

import d.a.n;

import f.h0;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoints for the app server; bodies are converted by FastJsonConverterFactory and results by
 * the call adapter set up in RetrofitClient.
 */
public interface ApiService {

    /**
     * Paths starting with "/" replace any path in AppConfig.BASE_URL and keep only its scheme and
     * host.
     */
    @GET("/api/searchWords/findNearWord")
    n<ResultBean> getNearSearchWords();


    @POST("/api/login/login")
    n<ResultBean> login(@Body Map<String, Object> params);

    @GET("/api/auth/appUser/getUserInfo")
    n<ResultBean> getUserInfo(@Query("userId") String userId);


    @GET("/api/course/search")
    n<ResultBean> searchCourses(@Query("title") String title);


    @GET("/api/searchWords/findAll")
    n<ResultBean> getAllSearchWords();

    @GET("/api/auth/userNotify/getMyMessages")
    n<ResultBean> getMyMessages(@Query("userId") String userId);


    /**
     * The trailing slash is part of the requested URL; removing it changes the path the server
     * sees.
     */
    @GET("/api/course/findNewCourse/")
    n<ResultBean> getNewCourses(@Query("page") String page, @Query("size") String size);


    @GET("/api/course/findNewEveryDay")
    n<ResultBean> getNewCourseEveryDay();


    /**
     * Path values are URL-encoded, so a "/" inside an id is sent as "%2F", not as an extra path
     * segment. A null path value makes Retrofit throw.
     */
    @GET("/api/course/findDisplayDetailByTypeAndId/{type}/{id}")
    n<ResultBean> getCourseDisplayDetail(@Path("type") String displayType, @Path("id") String resourceId);

    @GET("/api/courseModule/findAllByType")
    n<ResultBean> getCourseModulesByType(@Query("type") String type);

    @GET("/api/courseModule/findAll")
    n<ResultBean> getAllCourseModules(@Query("type") String type);

    /**
     * Int query values are sent in decimal; page 2 with size 10 gives "page=2&size=10".
     */
    @GET("/api/courseTopic/findByModuleId")
    n<ResultBean> getCourseTopicsByModule(@Query("moduleId") int moduleId, @Query("page") int page, @Query("size") int size);


    /**
     * Boxed Integer path values must not be null, or Retrofit throws before sending.
     */
    @GET("/api/offlineActivity/findAllByPage/{pageNumber}/{pageSize}/")
    n<ResultBean> getOfflineActivityPage(@Path("pageNumber") Integer pageNumber, @Path("pageSize") Integer pageSize);

    @GET("/api/offlineActivity/findById/{id}")
    n<ResultBean> getOfflineActivityById(@Path("id") String id);

    @POST("/api/offlineActivity/enroll")
    n<ResultBean> enrollOfflineActivity(@Body h0 params);

    /**
     * No leading slash, so this path is resolved relative to the path of AppConfig.BASE_URL.
     */
    @POST("queryAreaByParentId")
    n<ResultBean> queryChildAreas(@Body Map<String, Object> params);


    /**
     * Resolved relative to the base URL path, like queryAreaByParentId.
     */
    @POST("queryAreaByLevel")
    n<ResultBean> getAreasByLevel(@Body Map<String, Object> params);

    @GET("/api/zoneProvince/findAll")
    n<ResultBean> getZoneProvinces();

    @POST("/api/offlineActivity/applyActivityNum")
    n<ResultBean> applyActivityNum(@Body h0 params);

    @GET("/api/auth/inviteFriends")
    n<ResultBean> getInviteFriends(@Query("userId") String userId);

    @GET("/api/appversion/checkAppVersion")
    n<ResultBean> getVersion();

    @GET("/api/auth/codeMarketRecord")
    n<ResultBean> getCodeMarketRecords(@Query("page") String page, @Query("size") String size, @Query("userId") String userId);

    /**
     * Booleans are sent as "true" or "false".
     */
    @GET("/api/auth/codeMarket/list")
    n<ResultBean> getCodeMarketList(@Query("useStatus") boolean useStatus, @Query("page") int page, @Query("size") int size);

    @PUT("/api/auth/codeMarket/exchange_v2")
    n<ResultBean> exchangeCodeMarket(@Body h0 params);


    /**
     * A PUT without a body parameter sends an empty request body.
     */
    @PUT("/api/auth/codeMarket/genr")
    n<ResultBean> generateCodeMarket();


    @GET("/api/material/materialContactPerson/findOneWithRoundRobin")
    n<ResultBean> getContactPersonRoundRobin();

    @POST("/api/feedbacks/create")
    n<ResultBean> createFeedback(@Body h0 params);

    @GET("/api/auth/appUser/getMyTeam_v2")
    n<ResultBean> getMyTeamV2();

    /**
     * A null areaType leaves the parameter out of the query string.
     */
    @GET("/api/page/getItemRows/")
    n<ResultBean> getPageItemRows(@Query("pageType") String pageType, @Query("areaType") Integer areaType);

    @GET("/api/auth/userNotify/getSpreadNotifies")
    n<ResultBean> getSpreadNotifies(@Query("userId") String userId,@Query("source") String source, @Query("page") String page, @Query("size") String size);

    /**
     * The query key is the capital "Id"; query names are case-sensitive.
     */
    @GET("/api/auth/userNotify/updateMsgRead")
    n<ResultBean> markMessageRead(@Query("Id") String messageId);

    @GET("/api/auth/userNotify/updateAllMsg")
    n<ResultBean> markAllMessagesRead(@Query("userId") String userId, @Query("source") String source);

    @GET("/api/commit/findCommitRows")
    n<ResultBean> getCommitRows(
            @Query("commitUserId") String userId,
            @Query("msgId") String noteId,
            @Query("courseId") String courseId,
            @Query("type") String commentType,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * This one and the two below return EmptyBean, not ResultBean.
     */
    @POST("/api/commit/deleteCommit")
    n<EmptyBean> deleteCommit(@Body h0 params);

    @POST("/api/commit/saveCommit")
    n<EmptyBean> saveCommit(@Body h0 params);

    @POST("/api/commit/saveCommitGoods")
    n<EmptyBean> saveCommitGoods(@Body h0 params);

    @GET("/api/course/findCourseById/{id}")
    n<ResultBean> getCourseById(@Path("id") String courseId);

    @GET("/api/course/findSloganRand")
    n<ResultBean> getRandomSlogan();

    @GET("/api/happiness/getVipArea")
    n<ResultBean> getVipArea();

    @GET("/api/auth/appUserAssets")
    n<ResultBean> getUserAssets(@Query("userId") String userId);

    @GET("/api/auth/orderMaster")
    n<ResultBean> getOrderMaster(
            @Query("page") String page,
            @Query("size") String size,
            @Query("userId") String userId
    );

    @POST("/api/auth/appUserAssets/bindBankCardInfo")
    n<ResultBean> bindBankCard(@Body h0 params);

    @GET("/api/auth/appUserAssets/getBankCardInfo")
    n<ResultBean> getBankCardInfo(@Query("userId") String userId);

    @GET("/api/auth/incomeInfo")
    n<ResultBean> getIncomeInfo(
            @Query("userId") String userId,
            @Query("page") String page,
            @Query("size") String size,
            @Query("incomeType") String incomeType
    );

    @GET("/api/auth/withdrawInfo")
    n<ResultBean> getWithdrawInfo(@Query("userId") String userId);

    @PUT("/api/auth/withdrawInfo/withdraw")
    n<ResultBean> withdrawCash(@Body h0 params);

    @GET("/api/auth/withdrawInfo/list")
    n<ResultBean> getWithdrawInfoList(
            @Query("page") String page,
            @Query("size") String size,
            @Query("userId") String userId
    );

    @DELETE("/api/auth/appUser/logout")
    n<ResultBean> logout();

    @GET("/api/auth/appUser/cancel_account")
    n<ResultBean> cancelAccount();

    /**
     * A POST with no body parameter; Retrofit sends an empty body.
     */
    @POST("/api/getToken")
    n<ResultBean> getToken();

    /**
     * The mobile number goes in the path, so it is URL-encoded like any path value.
     */
    @GET("/api/login/vCode/{mobile}")
    n<ResultBean> getVerifyCode(@Path("mobile") String mobile);

    @POST("/api/auth/appUserAssets/realNameAuthSave")
    n<ResultBean> saveRealNameAuth(@Body h0 params);

    @POST("/api/auth/appUserAssets/realNameAuth/v2")
    n<ResultBean> submitRealNameAuthV2(@Body h0 params);

    @POST("/api/auth/pay/create_order")
    n<ResultBean> createPayOrder(@Body h0 params);

    @GET("/api/auth/payChannel")
    n<ResultBean> getPayChannel(@Query("payPlatform") String payPlatform);

    @GET("/api/auth/activity/sign")
    n<ResultBean> sign();

    @GET("/api/auth/activity/signList")
    n<ResultBean> signList();

    @GET("/api/auth/point/exc_topic")
    n<ResultBean> exchangeTopic(@Query("topicId") String topicId);

    @GET("/api/auth/point/history/list")
    n<ResultBean> getPointHistory(@Query("type") int type, @Query("page") int page,@Query("size") int size);

    @PUT("/api/auth/appUser/mobile")
    n<ResultBean> updateMobile(@Body h0 params);

    @PUT("/api/auth/appUser")
    n<ResultBean> updateUser(@Body h0 params);

    @DELETE("/api/searchWords/deleteAll")
    n<ResultBean> deleteAllSearchWords();

    @GET("/api/auth/activity/getActivityList_v2")
    n<ResultBean> getActivityList();

    @GET("/api/auth/activity/activityGift_2")
    n<ResultBean> getActivityGift(@Query("dailyId") int dailyId);

    @POST("/api/studyProgress/setStudyProgress")
    n<ResultBean> setStudyProgress(@Body h0 params);

    @GET("/api/studyProgress/getStudyProgress")
    n<ResultBean> getStudyProgress();

    @GET("/api/page/getHomePagePopup")
    n<ResultBean> getHomePagePopup();

    @GET("/api/auth/appUser/getMyInviteFriendRecord")
    n<ResultBean> getInviteFriendRecords(
            @Query("userId") String userId,
            @Query("type") String type,
            @Query("page") String page,
            @Query("size") String size
    );


}
