/*
 * Reads the logged-in member from shared preferences, where it is cached as JSON, and offers a
 * static slot for an Activity.
 */
package com.teltator.home.session;

import android.app.Activity;
import android.text.TextUtils;

import com.teltator.home.base.BaseApplication;
import com.teltator.home.entity.Member;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.util.SharedPrefUtils;

public class SessionHelper {

    /**
     * Static, so it is shared by all callers and keeps its Activity reachable for as long as it is
     * set.
     */
    public static Activity currentActivity;

    /** Reads the cached user info; null when nothing is stored. */
    public static Member loadMember() {
        String userinfo = SharedPrefUtils.getString(BaseApplication.getContext(), "SP_USER_INFO");
        // isEmpty treats both a missing (null) value and "" as nothing stored.
        if (!TextUtils.isEmpty(userinfo)) {
           return JsonUtils.fromJson(userinfo, Member.class);
        }
        return null;
    }
}
