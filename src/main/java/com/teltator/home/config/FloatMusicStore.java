/*
 * Saves a Music object to ACache under "floatStatus", via the application context.
 */
package com.teltator.home.config;

import com.teltator.home.common.util.ACache;
import com.teltator.home.entity.Music;

public class FloatMusicStore {

    public static void saveFloatMusic(Music music) {
        ACache aCache = ACache.get(AppUtils.getAppContext());
        aCache.put("floatStatus", music);
    }
}
