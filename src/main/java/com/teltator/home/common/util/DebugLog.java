/*
 * Writes error-level Logcat messages, but only while the enabled flag, initially false, is set.
 */
package com.teltator.home.common.util;

import android.util.Log;

public class DebugLog {
    private static boolean enabled = false;

    public static void error(String tag, String msg) {
        if(enabled)
            Log.e(tag, msg);
    }
}
