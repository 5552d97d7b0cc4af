/*
 * Sets up the push SDK when initJPush is called. It turns off SDK debug mode, initializes the SDK
 * with the application context, enables statistics, and makes a custom notification builder the
 * default. It then tags the device by build mode. JpushReceiver.logDebug checks that debug mode,
 * so its logging stays off after this runs.
 */
package com.teltator.home.jpush;

import android.app.Notification;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.teltator.home.R;
import com.teltator.home.base.BaseApplication;
import com.teltator.home.config.AppConfig;

import java.util.Set;
import java.util.TreeSet;

/**
 * 极光推送配置
 */
public class JpushConfig {

    public static void initJPush() {

        /**
         * 设置极光推送调试模式
         */
        JPushInterface.setDebugMode(false);

        /**
         * 初始化 极光推送
         */
        JPushInterface.init(BaseApplication.getContext());

        /**
         * 设置统计启用（启用/禁用）
         */
        JPushInterface.setStatisticsEnable(true);

        // The builder takes a custom notification layout and the icon, title and text view ids
        // inside it that the SDK fills in.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(
                BaseApplication.getContext(), 2131558495,
                R.id.icon, R.id.title, R.id.text);

        // 指定定制的 Notification Layout
        /**指定最顶层状态栏小图标*/
        builder.statusBarDrawable = 2131689473;
        // 指定下拉状态栏时显示的通知图标
        builder.layoutIconDrawable = 2131689473;
        /**指定定制Notification的ExtraFlags*/
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        /**指定定制Notification的DefaultFlags*/
        builder.notificationDefaults = Notification.DEFAULT_SOUND;
        // From here on, notifications the SDK shows itself use this builder: auto-cancelled when
        // tapped, with the default sound.
        JPushInterface.setDefaultPushNotificationBuilder(builder);

        // The tag set holds exactly one value, "debug" or "release" by AppConfig.debugMode; the
        // result of setTags comes back to JpushReceiver.onTagOperatorResult carrying sequence 0.
        Set<String> set = new TreeSet<>();
        set.add(AppConfig.debugMode ? "debug" : "release");
        JPushInterface.setTags(BaseApplication.getContext(), 0, set);
    }


}
