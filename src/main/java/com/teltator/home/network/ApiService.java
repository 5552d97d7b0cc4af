/*
 * Declares the backend HTTP endpoints as a Retrofit interface, which RetrofitClient turns into a
 * live proxy running on its shared OkHttp client, header interceptor and cache. Each method
 * returns an RxJava2 Observable, so no request is sent until a caller subscribes, and each new
 * subscription sends the request again. Map bodies are serialized by the FastJson converter, while
 * RequestBody bodies go out as the caller built them. Most replies are parsed into ResultBean; the
 * three commit write calls are parsed into EmptyBean instead. The server learns who the user is
 * from a userId query argument or from the Authorization header the client adds.
 */
package com.teltator.home.network;

import com.teltator.home.entity.EmptyBean;
import com.teltator.home.entity.ResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * A path that begins with a slash resolves against the host of AppConfig.BASE_URL and replaces
     * any path the base URL carries.
     */
    @GET("/api/searchWords/findNearWord")
    Observable<ResultBean> getNearSearchWords();


    /**
     * The converter factory registered in RetrofitClient serializes the map to a JSON body, so its
     * keys become the JSON field names.
     */
    @POST("/api/login/login")
    Observable<ResultBean> login(@Body Map<String, Object> params);

    @GET("/api/auth/appUser/getUserInfo")
    Observable<ResultBean> getUserInfo(@Query("userId") String userId);


    @GET("/api/course/search")
    Observable<ResultBean> searchCourses(@Query("title") String title);


    @GET("/api/searchWords/findAll")
    Observable<ResultBean> getAllSearchWords();

    @GET("/api/auth/userNotify/getMyMessages")
    Observable<ResultBean> getMyMessages(@Query("userId") String userId);


    @GET("/api/course/findNewCourse/")
    Observable<ResultBean> getNewCourses(@Query("page") String page, @Query("size") String size);


    @GET("/api/course/findNewEveryDay")
    Observable<ResultBean> getNewCourseEveryDay();


    /**
     * Both values are URL-encoded before they are put into the path, and a null value fails the
     * call with IllegalArgumentException before any request is made.
     */
    @GET("/api/course/findDisplayDetailByTypeAndId/{type}/{id}")
    Observable<ResultBean> getCourseDisplayDetail(@Path("type") String displayType, @Path("id") String resourceId);

    @GET("/api/courseModule/findAllByType")
    Observable<ResultBean> getCourseModulesByType(@Query("type") String type);

    @GET("/api/courseModule/findAll")
    Observable<ResultBean> getAllCourseModules(@Query("type") String type);

    /**
     * Integer arguments are written as decimal text, so moduleId 7, page 1 and size 20 give
     * ?moduleId=7&page=1&size=20.
     */
    @GET("/api/courseTopic/findByModuleId")
    Observable<ResultBean> getCourseTopicsByModule(@Query("moduleId") int moduleId, @Query("page") int page, @Query("size") int size);


    /**
     * The boxed Integer values go into the path, so neither may be null; pageNumber 1 and pageSize
     * 10 request /api/offlineActivity/findAllByPage/1/10/.
     */
    @GET("/api/offlineActivity/findAllByPage/{pageNumber}/{pageSize}/")
    Observable<ResultBean> getOfflineActivityPage(@Path("pageNumber") Integer pageNumber, @Path("pageSize") Integer pageSize);

    @GET("/api/offlineActivity/findById/{id}")
    Observable<ResultBean> getOfflineActivityById(@Path("id") String id);

    /**
     * A RequestBody parameter bypasses the converter, and its bytes and media type are sent
     * exactly as the caller built them.
     */
    @POST("/api/offlineActivity/enroll")
    Observable<ResultBean> enrollOfflineActivity(@Body RequestBody params);

    /**
     * This path has no leading slash, so it resolves relative to the path of BASE_URL instead of
     * the host root.
     */
    @POST("queryAreaByParentId")
    Observable<ResultBean> queryChildAreas(@Body Map<String, Object> params);


    /**
     * Like queryChildAreas, this path resolves relative to the path of BASE_URL.
     */
    @POST("queryAreaByLevel")
    Observable<ResultBean> getAreasByLevel(@Body Map<String, Object> params);

    @GET("/api/zoneProvince/findAll")
    Observable<ResultBean> getZoneProvinces();

    @POST("/api/offlineActivity/applyActivityNum")
    Observable<ResultBean> applyActivityNum(@Body RequestBody params);

    @GET("/api/auth/inviteFriends")
    Observable<ResultBean> getInviteFriends(@Query("userId") String userId);

    @GET("/api/appversion/checkAppVersion")
    Observable<ResultBean> getVersion();

    @GET("/api/auth/codeMarketRecord")
    Observable<ResultBean> getCodeMarketRecords(@Query("page") String page, @Query("size") String size, @Query("userId") String userId);

    /**
     * useStatus is sent as the text true or false.
     */
    @GET("/api/auth/codeMarket/list")
    Observable<ResultBean> getCodeMarketList(@Query("useStatus") boolean useStatus, @Query("page") int page, @Query("size") int size);

    @PUT("/api/auth/codeMarket/exchange_v2")
    Observable<ResultBean> exchangeCodeMarket(@Body RequestBody params);


    @PUT("/api/auth/codeMarket/genr")
    Observable<ResultBean> generateCodeMarket();


    @GET("/api/material/materialContactPerson/findOneWithRoundRobin")
    Observable<ResultBean> getContactPersonRoundRobin();

    @POST("/api/feedbacks/create")
    Observable<ResultBean> createFeedback(@Body RequestBody params);

    @GET("/api/auth/appUser/getMyTeam_v2")
    Observable<ResultBean> getMyTeamV2();

    /**
     * A null areaType drops that parameter, and the request then carries only pageType.
     */
    @GET("/api/page/getItemRows/")
    Observable<ResultBean> getPageItemRows(@Query("pageType") String pageType, @Query("areaType") Integer areaType);

    @GET("/api/auth/userNotify/getSpreadNotifies")
    Observable<ResultBean> getSpreadNotifies(@Query("userId") String userId,@Query("source") String source, @Query("page") String page, @Query("size") String size);

    /**
     * The query key is the capitalized Id, so the message id is sent as ?Id=....
     */
    @GET("/api/auth/userNotify/updateMsgRead")
    Observable<ResultBean> markMessageRead(@Query("Id") String messageId);

    @GET("/api/auth/userNotify/updateAllMsg")
    Observable<ResultBean> markAllMessagesRead(@Query("userId") String userId, @Query("source") String source);

    /**
     * Any null value among the four String arguments is left out of the query, while page and size
     * are primitives and are always sent.
     */
    @GET("/api/commit/findCommitRows")
    Observable<ResultBean> getCommitRows(
            @Query("commitUserId") String userId,
            @Query("msgId") String noteId,
            @Query("courseId") String courseId,
            @Query("type") String commentType,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * The three commit writes are typed to EmptyBean, so their replies are parsed against that
     * type rather than ResultBean.
     */
    @POST("/api/commit/deleteCommit")
    Observable<EmptyBean> deleteCommit(@Body RequestBody params);

    @POST("/api/commit/saveCommit")
    Observable<EmptyBean> saveCommit(@Body RequestBody params);

    @POST("/api/commit/saveCommitGoods")
    Observable<EmptyBean> saveCommitGoods(@Body RequestBody params);

    @GET("/api/course/findCourseById/{id}")
    Observable<ResultBean> getCourseById(@Path("id") String courseId);

    @GET("/api/course/findSloganRand")
    Observable<ResultBean> getRandomSlogan();

    @GET("/api/happiness/getVipArea")
    Observable<ResultBean> getVipArea();

    @GET("/api/auth/appUserAssets")
    Observable<ResultBean> getUserAssets(@Query("userId") String userId);

    @GET("/api/auth/orderMaster")
    Observable<ResultBean> getOrderMaster(
            @Query("page") String page,
            @Query("size") String size,
            @Query("userId") String userId
    );

    @POST("/api/auth/appUserAssets/bindBankCardInfo")
    Observable<ResultBean> bindBankCard(@Body RequestBody params);

    @GET("/api/auth/appUserAssets/getBankCardInfo")
    Observable<ResultBean> getBankCardInfo(@Query("userId") String userId);

    @GET("/api/auth/incomeInfo")
    Observable<ResultBean> getIncomeInfo(
            @Query("userId") String userId,
            @Query("page") String page,
            @Query("size") String size,
            @Query("incomeType") String incomeType
    );

    @GET("/api/auth/withdrawInfo")
    Observable<ResultBean> getWithdrawInfo(@Query("userId") String userId);

    @PUT("/api/auth/withdrawInfo/withdraw")
    Observable<ResultBean> withdrawCash(@Body RequestBody params);

    @GET("/api/auth/withdrawInfo/list")
    Observable<ResultBean> getWithdrawInfoList(
            @Query("page") String page,
            @Query("size") String size,
            @Query("userId") String userId
    );

    /**
     * This DELETE has no parameters, so the request identifies the user only through the
     * Authorization header.
     */
    @DELETE("/api/auth/appUser/logout")
    Observable<ResultBean> logout();

    @GET("/api/auth/appUser/cancel_account")
    Observable<ResultBean> cancelAccount();

    /**
     * With no body parameter, Retrofit sends an empty body for this POST.
     */
    @POST("/api/getToken")
    Observable<ResultBean> getToken();

    /**
     * The mobile number is URL-encoded into the last path segment, and a null number fails before
     * any request is made.
     */
    @GET("/api/login/vCode/{mobile}")
    Observable<ResultBean> getVerifyCode(@Path("mobile") String mobile);

    @POST("/api/auth/appUserAssets/realNameAuthSave")
    Observable<ResultBean> saveRealNameAuth(@Body RequestBody params);

    @POST("/api/auth/appUserAssets/realNameAuth/v2")
    Observable<ResultBean> submitRealNameAuthV2(@Body RequestBody params);

    @POST("/api/auth/pay/create_order")
    Observable<ResultBean> createPayOrder(@Body RequestBody params);

    @GET("/api/auth/pay/order_status")
    Observable<ResultBean> queryOrderStatus(@Query("orderNo") String orderNo);

    @GET("/api/auth/payChannel")
    Observable<ResultBean> getPayChannel(@Query("payPlatform") String payPlatform);

    @GET("/api/auth/activity/sign")
    Observable<ResultBean> sign();

    @GET("/api/auth/activity/signList")
    Observable<ResultBean> signList();

    @GET("/api/auth/point/exc_topic")
    Observable<ResultBean> exchangeTopic(@Query("topicId") String topicId);

    @GET("/api/auth/point/history/list")
    Observable<ResultBean> getPointHistory(@Query("type") int type, @Query("page") int page,@Query("size") int size);

    @PUT("/api/auth/appUser/mobile")
    Observable<ResultBean> updateMobile(@Body RequestBody params);

    @PUT("/api/auth/appUser")
    Observable<ResultBean> updateUser(@Body RequestBody params);

    @DELETE("/api/searchWords/deleteAll")
    Observable<ResultBean> deleteAllSearchWords();

    @GET("/api/auth/activity/getActivityList_v2")
    Observable<ResultBean> getActivityList();

    @GET("/api/auth/activity/activityGift_2")
    Observable<ResultBean> getActivityGift(@Query("dailyId") int dailyId);

    @POST("/api/studyProgress/setStudyProgress")
    Observable<ResultBean> setStudyProgress(@Body RequestBody params);

    @GET("/api/studyProgress/getStudyProgress")
    Observable<ResultBean> getStudyProgress();

    @GET("/api/page/getHomePagePopup")
    Observable<ResultBean> getHomePagePopup();

    @GET("/api/auth/appUser/getMyInviteFriendRecord")
    Observable<ResultBean> getInviteFriendRecords(
            @Query("userId") String userId,
            @Query("type") String type,
            @Query("page") String page,
            @Query("size") String size
    );


}
