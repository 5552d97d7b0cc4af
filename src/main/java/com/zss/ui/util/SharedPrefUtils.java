package com.zss.ui.util;

import android.content.Context;

/**
 * Strings in the app's default preferences file; null when absent.
 */
public class SharedPrefUtils {
    private static final String NAME = "zss_prefs";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
