package com.teltator.home.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.teltator.home.config.AppConfig;
import com.teltator.home.jpush.AppJpushCallback;
import com.teltator.home.jpush.JpushCallbackHolder;
import com.teltator.home.jpush.JpushConfig;
import com.teltator.home.session.SessionHelper;

/**
 * The application: keeps the app context, the main thread's handler and id, and the activity in
 * front; starts ARouter and push.
 */
public class BaseApplication extends Application {
    private static Context context;
    private static Handler mainHandler;
    private static long mainThreadId;
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        mainThreadId = Process.myTid();
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        if (AppConfig.debugMode) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        Utils.init(this);
        JpushConfig.initJPush();
        JpushCallbackHolder.setCallback(new AppJpushCallback());
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    private static class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setCurrent(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setCurrent(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                setCurrent(null);
            }
        }

        private void setCurrent(Activity activity) {
            currentActivity = activity;
            SessionHelper.currentActivity = activity;
        }
    }
}
