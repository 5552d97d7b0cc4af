/*
 * Stand-in for Umeng analytics (com.umeng.umsdk:analytics, not served by Maven Central), written
 * from the app's calls. Umeng's analytics service is not rebuilt here: nothing is sent anywhere;
 * the calls are only written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Page and event statistics, logged only.
 */
public final class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "page collection mode " + mode);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    /** How pages are counted. */
    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }
}
