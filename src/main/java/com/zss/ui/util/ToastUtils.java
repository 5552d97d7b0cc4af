package com.zss.ui.util;

import android.widget.Toast;

import com.teltator.home.base.BaseApplication;

/**
 * Short toasts on the application context. Null or empty messages are not shown.
 */
public class ToastUtils {

    public static void show(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
