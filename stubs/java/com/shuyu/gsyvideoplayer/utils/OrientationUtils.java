/*
 * Stand-in for GSYVideoPlayer's orientation helper (see video/base/GSYVideoPlayer): turns the
 * screen for fullscreen by the activity's requested orientation; no sensor is followed.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
    }

    /** No sensor is followed, so there is nothing to switch. */
    public void setEnable(boolean enable) {
    }

    /** Turns between portrait and landscape. */
    public void resolveByClick() {
        if (activity == null) return;
        activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public int backToProtVideo() {
        if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 0;
    }

    public void releaseListener() {
        activity = null;
    }
}
