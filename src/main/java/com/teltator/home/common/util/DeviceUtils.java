package com.teltator.home.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.teltator.home.base.BaseApplication;

import java.util.UUID;

/**
 * Device facts sent with every request.
 */
public class DeviceUtils {

    public static String getDeviceToken(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A random id made on first use and kept for this install. */
    public static String getUuid() {
        SharedPreferences prefs = BaseApplication.getContext().getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getMobileSystem() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
