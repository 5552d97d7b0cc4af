/*
 * Stand-in for the JPush client SDK (JPush/JCore, a push service that cannot be had here; the
 * served io.github.jpush:jiguang-sdk is its server-side REST client and holds none of these
 * classes), written from the app's calls.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * How a notification looks: a layout with its icon, title and text views, the icons, and the
 * Notification flags and defaults.
 */
public class CustomPushNotificationBuilder {
    public int statusBarDrawable;
    public int layoutIconDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public CustomPushNotificationBuilder(Context context, int layout, int iconViewId, int titleViewId, int textViewId) {
    }
}
