package com.teltator.home.common.util;

public class VideoPlayerConfig {

    private static VideoPlayerConfig instance;

    private VideoPlayerConfig() {
    }

    public static void registerPlayers() {
        com.shuyu.gsyvideoplayer.g.e_2.b(tv.danmaku.ijk.media.exo2.a_2.class);
        com.shuyu.gsyvideoplayer.d.a_2.b(tv.danmaku.ijk.media.exo2.c_2.class);
    }

    /**
     * Synchronized on the class so that concurrent first calls share a single instance.
     */
    public static VideoPlayerConfig getInstance() {
        synchronized (VideoPlayerConfig.class) {
            if (instance == null) {
                instance = new VideoPlayerConfig();
            }
            return instance;
        }
    }
}
