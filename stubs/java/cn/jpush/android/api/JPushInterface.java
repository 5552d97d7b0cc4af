/*
 * Stand-in for the JPush client SDK (JPush/JCore, a push service that cannot be had here; the
 * served io.github.jpush:jiguang-sdk is its server-side REST client and holds none of these
 * classes), written from the app's calls.
 */
package cn.jpush.android.api;

import android.content.Context;

import cn.jiguang.api.JCoreManager;

import java.util.Set;

/**
 * Starting push and its settings. Nothing connects to a push server, so only the debug switch is
 * kept; events reach the app's JPushMessageReceiver as broadcasts (see there).
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
        JCoreManager.setDebugMode(debug);
    }

    public static void init(Context context) {
    }

    public static void setStatisticsEnable(boolean enabled) {
    }

    public static void setDefaultPushNotificationBuilder(CustomPushNotificationBuilder builder) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }
}
