/*
 * Points GSYVideoPlayer's process-wide player and cache factories at the ExoPlayer-based managers,
 * so players created after registerPlayers use them. The singleton instance carries no state.
 */
package com.teltator.home.common.util;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class VideoPlayerConfig {

    private static VideoPlayerConfig instance;

    private VideoPlayerConfig() {
    }

    public static void registerPlayers() {
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
    }

    public static VideoPlayerConfig getInstance() {
        // Locking on the class makes concurrent first calls create only one instance.
        synchronized (VideoPlayerConfig.class) {
            if (instance == null) {
                instance = new VideoPlayerConfig();
            }
            return instance;
        }
    }
}
