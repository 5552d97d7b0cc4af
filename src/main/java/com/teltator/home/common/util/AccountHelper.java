package com.teltator.home.common.util;

import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.UserInfoChildBean;

/**
 * Whether a user is signed in (a login token is stored), and the last loaded profile of that user.
 */
public class AccountHelper {

    public static boolean isLoggedIn() {
        return StringUtils.isNotEmpty(UserUtils.getToken());
    }

    /** Forgets the signed-in user: the login, the phone, the upload credential and the cached profile. */
    public static void clearAccount() {
        UserUtils.setToken("");
        UserUtils.setUserId("");
        UserUtils.saveMobileNumber("");
        UserUtils.saveToken("");
        UserUtils.saveUrl("");
        UserUtils.clearUserInfo();
    }

    /** Keeps the user's profile, as loaded by the "me" page, under "user". */
    public static void login(UserInfoChildBean userInfo) {
        ACache.get(AppUtils.getAppContext()).put("user", userInfo);
    }
}
