package com.zss.ui.util;

import android.app.Application;
import android.widget.Toast;

/**
 * Short toasts on the application context. Null or empty messages are not shown.
 */
public class ToastUtils {

    public static void show(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        Toast.makeText(application(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
