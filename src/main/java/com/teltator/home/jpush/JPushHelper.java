package com.teltator.home.jpush;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class JPushHelper {

    /** Whether the user allows this app's notifications (where push messages show). */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
