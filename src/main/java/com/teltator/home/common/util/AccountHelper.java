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

    /** Keeps the user's profile, as loaded by the "me" page, under "user". */
    public static void login(UserInfoChildBean userInfo) {
        ACache.get(AppUtils.getAppContext()).put("user", userInfo);
    }
}
