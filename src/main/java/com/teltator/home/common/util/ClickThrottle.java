package com.teltator.home.common.util;

import android.os.SystemClock;

/**
 * Drops a second tap that comes within half a second of the last accepted one.
 */
public class ClickThrottle {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = -MIN_INTERVAL_MS;

    /** True when this tap is too soon after the last accepted tap (and is to be ignored). */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
