/*
 * Hands out BaseApplication's context to callers that hold no context of their own.
 */
package com.teltator.home.ui.widget.floatview.utils;

import android.content.Context;

import com.teltator.home.base.BaseApplication;

public class AppContextHolder {

    public static Context get() {
        return BaseApplication.getContext();
    }
}
