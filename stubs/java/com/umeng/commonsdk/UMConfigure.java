/*
 * Stand-in for the Umeng common SDK (com.umeng.umsdk:common, not served by Maven Central),
 * written from the app's calls. Umeng's analytics service is not rebuilt here: nothing is sent
 * anywhere; the calls are only written to the log.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Starts the (absent) Umeng SDK.
 */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    private UMConfigure() {
    }

    public static void init(Context context, String appkey, String channel, int deviceType,
            String pushSecret) {
        Log.i(TAG, "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType
                + " (stand-in: nothing is sent)");
    }
}
