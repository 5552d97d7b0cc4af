/*
 * Stand-in for GSYVideoPlayer's callback (see video/base/GSYVideoPlayer): the events the app
 * listens to, each empty until overridden. objects holds the title and the player.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onClickStartIcon(String url, Object... objects) {
    }

    public void onClickStop(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
