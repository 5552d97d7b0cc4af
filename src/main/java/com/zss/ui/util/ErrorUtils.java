package com.zss.ui.util;

import android.util.Log;

/**
 * Records a request error message.
 */
public class ErrorUtils {

    public static void handle(String error) {
        Log.w("ErrorUtils", String.valueOf(error));
    }
}
