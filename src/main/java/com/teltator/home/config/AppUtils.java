/*
 * Static helpers built on BaseApplication's context, main handler and recorded main thread id.
 * Popups and toasts run at once on the main thread and are posted to the main handler from any
 * other thread. Activities start from the current activity or, failing that, from the application
 * context, and the dial and SMS helpers go through that same path. The rest are stateless
 * conversions: date strings, second counts, dp to pixels, resource, package and meta-data lookups,
 * and a matching pair of slide animations.
 */
package com.teltator.home.config;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teltator.home.base.BaseApplication;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.session.SessionHelper;
import com.teltator.home.ui.widget.CustomToast;
import com.zss.ui.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppUtils {

    /**
     * On the main thread the popup shows at once; from any other thread it is posted, so the call
     * returns before the popup appears.
     */
    public static void showPopupOnUiThread(final String message) {
        if (isOnMainThread()) {
            showPopup(message);
        } else {
            AppUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showPopup(message);
                }
            });
        }
    }

    /**
     * Uses the same thread dispatch as showPopupOnUiThread, but shows a plain ToastUtils toast.
     */
    public static void toastOnUiThread(final String message){
        if (isOnMainThread()) {
            ToastUtils.show( message);
        } else {
            AppUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show( message);
                }
            });
        }
    }

    /**
     * Without a current activity it falls back to the application context, which needs
     * FLAG_ACTIVITY_NEW_TASK; the flag is added to the caller's own intent.
     */
    public static void startActivitySafely(Intent intent) {
        Activity activity = BaseApplication.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.getAppContext().startActivity(intent);
        }
    }

    /**
     * 修改日期格式为统一格式
     * 如2016-04-14 
     * 转换为2016/04/14
     */
    public static String formatDateString(String str) {
        String s = "";
        // Null or empty input gives "--". Otherwise dashes and the year and month characters
        // become slashes and the day character is dropped, so "2016年04月14日" becomes "2016/04/14".
        if (!TextUtils.isEmpty(str) && str != null) {
            s = s + str.replace("-", "/").replace("年", "/")
                    .replace("月", "/").replace("日", "");
        } else {
            s = "--";
        }

        return s;
    }

    /**
     * Pads minutes to two digits before the minute marker, then appends the seconds within the
     * minute, seconds % 3600 % 60, also padded: 3725 seconds give 5, written "05".
     */
    private static void appendMinutesAndSeconds(long seconds, int minutes, StringBuffer sb) {
        if (minutes < 10) {
            sb.append("0" + minutes + "分");
        } else {
            sb.append("" + minutes + "分");
        }
        int second = (int) (seconds % 3600 % 60);
        if (second < 10) {
            sb.append("0" + second);
        } else {
            sb.append("" + second);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for non-negative values: 3 dp at
     * density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPxInContext(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 将时长由秒转成时分秒的形式
     */
    public static String formatDuration(long seconds) {

        StringBuffer timeLong = new StringBuffer();
        // The hour part appears only from 3600 seconds up and is padded to two digits: 3725 gives
        // "01时", then minutes 125 / 60 = 2 and seconds 5, so "01时02分05秒".
        if (seconds >= 3600) {
            long h = seconds / 3600;
            if (h < 10) {
                timeLong.append("0");
            }
            timeLong.append((int) h);
            timeLong.append("时");

            int minutes = (int) (seconds % 3600 / 60);

            appendMinutesAndSeconds(seconds, minutes, timeLong);

        } else {
            int minutes = (int) (seconds % 3600 / 60);

            appendMinutesAndSeconds(seconds, minutes, timeLong);
        }
        timeLong.append("秒");

        //分钟为0时去掉分的部分
        String result = timeLong.toString().replace("00分", "");

        // 3605 builds "01时00分05秒" and returns "01时05秒"; 5 seconds builds "00分05秒" and returns
        // "05秒".
        return result;
    }

    public static int getColor(int colorId) {
        return getResources().getColor(colorId);
    }

    public static Context getAppContext() {
        return BaseApplication.getContext();
    }

    public static String getCurrentDay() {
        String result = "";
        // The time is formatted in the default time zone; characters 8 and 9 of this pattern are
        // the two-digit day.
        String time = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(
                System.currentTimeMillis()));// 当期日期
        result += time.substring(8, 10);
        return result;
    }

    public static String getCurrentYearMonth() {
        String result = "";
        String time = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(
                System.currentTimeMillis()));// 当期日期
        // Characters 0 to 6 are the year and month, as "yyyy.MM".
        result += time.substring(0, 7);
        return result;
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getAppContext(), id);
    }

    private static Handler getMainHandler() {
        return BaseApplication.getMainHandler();
    }

    public static TranslateAnimation createSlideOutAnimation() {

        // Moves along Y from the view's own position to twice its height below, with X unchanged,
        // over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2);
        animation.setDuration(300);
        return animation;
    }

    private static long getMainThreadId() {
        return BaseApplication.getMainThreadId();
    }

    /**
     * Returns "" only when the package is not found; an absent key gives Bundle.getString's null.
     */
    public static String getMetaData(String key) {
        try {
            ApplicationInfo appInfo = getAppContext().getPackageManager()
                    .getApplicationInfo(
                            getAppContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String maskPhone(String phone) {

        if(StringUtils.isPhoneNumber(phone)){
            // Keeps the first three characters and everything from index 7, putting four asterisks
            // over indexes 3 to 6, so an 11-character number keeps its last four. Input failing
            // StringUtils.isPhoneNumber gives "".
            return phone.substring(0,3)+"****"+phone.substring(7);
        }else{
            return "";
        }
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static TranslateAnimation createSlideInAnimation() {

        // The reverse of createSlideOutAnimation: it starts twice the view's height below and ends
        // in place, over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);

        return animation;
    }

    public static String getStringRes(int resId) {
        // Prefers the resources of SessionHelper.currentActivity and falls back to the application
        // context when none is recorded.
        Activity currentActivity = SessionHelper.currentActivity;
        if (currentActivity == null) {
            return AppUtils.getAppContext().getResources().getString(resId);
        } else {
            return currentActivity.getResources().getString(resId);
        }
    }

    /**
     * Gives null when the lookup throws, because the exception is swallowed.
     */
    public static String getVersionName() {
        String version = null;
        try {
            PackageInfo packageInfo = getAppContext().getPackageManager()
                    .getPackageInfo(getAppContext().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {

        }
        return version;
    }

    public static String getWeekdayName() {
        String result = "";

        String[] weekDays = { "Sun", "Mon", "Tues", "Wen", "Thur", "Fri", "Sat" };
        Calendar cal = Calendar.getInstance();

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes the array:
        // Wednesday, 4, gives index 3, "Wen".
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        result += weekDays[week];

        return result;
    }

    public static void callPhone(String phone, Activity activity){
        if(StringUtils.isEmpty(phone)) return;

        // Without CALL_PHONE granted, it only asks for it with request code 1 and dials nothing,
        // so the caller must call again once it is granted; with it, ACTION_DIAL opens the dialer
        // with the number filled in.
        if (ContextCompat.checkSelfPermission(AppUtils.getAppContext(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            //没有授权，申请权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:" + phone));
            AppUtils.startActivitySafely(dialIntent);

        }
    }

    public static void sendSms(String phone, Activity activity){
        if(StringUtils.isEmpty(phone)) return;

        // The message composer needs no permission: the user still sends the message.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        AppUtils.startActivitySafely(smsIntent);
    }

    private static boolean isOnMainThread() {
        // Compares the caller's Linux thread id with the id BaseApplication recorded for the main
        // thread.
        return android.os.Process.myTid() == getMainThreadId();
    }

    private static boolean postToMainThread(Runnable runnable) {
        // Returns Handler.post's result, which is false when the runnable could not be queued;
        // both callers ignore it.
        return getMainHandler().post(runnable);
    }

    private static void showPopup(String message) {

        // With no application context the popup is silently skipped.
        if (BaseApplication.getContext() != null) {
            new CustomToast().show(message,getAppContext());
        }
    }
}
