/*
 * Stand-in for GSYVideoPlayer's manager (see video/base/GSYVideoPlayer): remembers the player that
 * plays, so that it can be released.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.lang.ref.WeakReference;

public final class GSYVideoManager {
    private static WeakReference<GSYVideoPlayer> current;

    private GSYVideoManager() {
    }

    public static void setCurrent(GSYVideoPlayer player) {
        current = new WeakReference<>(player);
    }

    /** Stops the player that plays. */
    public static void releaseAllVideos() {
        GSYVideoPlayer player = current == null ? null : current.get();
        current = null;
        if (player != null) player.release();
    }
}
