package com.teltator.home.common.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.teltator.home.popup.FadingPopupWindow;

/**
 * Popups built from a layout and shown centred over the activity.
 */
public class DialogUtils {

    public FadingPopupWindow createPopup(Activity activity, int layoutId) {
        View content = LayoutInflater.from(activity).inflate(layoutId, null);
        FadingPopupWindow popup = new FadingPopupWindow(activity);
        popup.setContentView(content);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return popup;
    }
}
