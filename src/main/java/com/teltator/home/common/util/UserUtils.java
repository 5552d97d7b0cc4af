package com.teltator.home.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltator.home.base.BaseApplication;

/**
 * The signed-in user and the app's first-run flags, kept in shared preferences.
 */
public class UserUtils {
    private static final String PREFS = "user_info";
    private static final String TOKEN = "token";
    private static final String USER_ID = "userId";
    private static final String PRIVACY_AGREED = "privacyAgreed";
    private static final String GUIDE_FINISHED = "guideFinished";
    private static final String VIP_DUE_TIME = "happinessVipDueTime";
    private static final String NICK_NAME = "nickName";
    private static final String AVATAR = "avatar";
    private static final String REC_CODE = "recCode";
    private static final String UPLOAD_TOKEN = "uploadToken";
    private static final String UPLOAD_URL = "uploadUrl";
    private static final String MOBILE_NUMBER = "mobileNumber";
    private static final String FLOAT_STATE = "floatState";

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean isPrivacyAgreed() {
        return prefs().getBoolean(PRIVACY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        prefs().edit().putBoolean(PRIVACY_AGREED, agreed).apply();
    }

    public static void setGuideFinished(boolean finished) {
        prefs().edit().putBoolean(GUIDE_FINISHED, finished).apply();
    }

    /** The login token sent as Authorization; "" when logged out. */
    public static String getToken() {
        return prefs().getString(TOKEN, "");
    }

    public static void setToken(String token) {
        put(TOKEN, token);
    }

    /** The upload token (for file uploads), kept apart from the login token of getToken/setToken. */
    public static void saveToken(String uploadToken) {
        put(UPLOAD_TOKEN, uploadToken);
    }

    public static String getUploadToken() {
        return prefs().getString(UPLOAD_TOKEN, "");
    }

    /** The base URL of uploaded files, given with the upload token. */
    public static String getUrl() {
        return prefs().getString(UPLOAD_URL, "");
    }

    public static void saveUrl(String url) {
        put(UPLOAD_URL, url);
    }

    /** Whether the floating mini-player was left open ("open"). */
    public static void saveFloatState(String state) {
        put(FLOAT_STATE, state);
    }

    public static String getUserId() {
        return prefs().getString(USER_ID, "");
    }

    public static void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public static void saveHappinessVipDueTime(String dueTime) {
        put(VIP_DUE_TIME, dueTime);
    }

    /** The membership's due date as the "me" page saved it; "" when not saved. */
    public static String getVipEndTime() {
        return prefs().getString(VIP_DUE_TIME, "");
    }

    public static void saveNickName(String nickName) {
        put(NICK_NAME, nickName);
    }

    /** The nickname the "me" page cached; "" when not cached (clearUserInfo drops it). */
    public static String getNickName() {
        return prefs().getString(NICK_NAME, "");
    }

    /** The phone number the user logged in with; kept with the login, not with the profile. */
    public static String getMobileNumber() {
        return prefs().getString(MOBILE_NUMBER, "");
    }

    public static void saveMobileNumber(String mobileNumber) {
        put(MOBILE_NUMBER, mobileNumber);
    }

    public static void saveAvatar(String avatar) {
        put(AVATAR, avatar);
    }

    public static String getAvatarUrl() {
        return prefs().getString(AVATAR, "");
    }

    public static String getRecCode() {
        return prefs().getString(REC_CODE, "");
    }

    public static void saveRecCode(String recCode) {
        put(REC_CODE, recCode);
    }

    /** Drops the cached profile (the "me" page saves it again on its next load); the login stays. */
    public static void clearUserInfo() {
        prefs().edit().remove(VIP_DUE_TIME).remove(NICK_NAME).remove(AVATAR).remove(REC_CODE).apply();
    }
}
