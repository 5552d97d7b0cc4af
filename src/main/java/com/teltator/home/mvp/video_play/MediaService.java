/*
 * Keeps one shared MediaPlayer and the floating mini-player in step with bus events, all handled
 * on the main thread. onEvent routes each code to play or stop. play either loads and prepares a
 * new URL asynchronously, or starts or pauses the audio already loaded, and then shows the
 * mini-player, whose two buttons post events back into onEvent. The last Music given to play is
 * kept, so the prepared callback and the buttons act on it. The lifecycle callbacks move the
 * mini-player to each resumed screen while it exists.
 */
package com.teltator.home.mvp.video_play;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.teltator.home.R;
import com.teltator.home.entity.Music;
import com.teltator.home.event.EventBusHelper;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.ui.widget.floatview.EnFloatingView;
import com.teltator.home.ui.widget.floatview.FloatViewManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;

/**
 * Plays a lesson's audio and shows it in the floating mini-player, which follows the user from
 * screen to screen. It acts on the events of the daily lesson screen and of the mini-player's
 * buttons: 1118546 with a Music plays or pauses it as it says (1118528 instead: back to video),
 * 1118502 toggles it, and 1118515, 1118513, 1118520 and 1118528 stop it and close the mini-player.
 * Stopping the service releases the player.
 */
public class MediaService extends Service {
    /**
     * Static so other classes can read the player. play creates it lazily, release resets it but
     * keeps it, and only onDestroy releases it and sets it to null.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * The URL loaded into the player. It is null after release, so the next play loads its source
     * again even for the same URL.
     */
    private String playingUrl;
    /**
     * The last Music given to play. The prepared callback and the mini-player's buttons read it
     * later, so they act on the current track rather than on the one they were set up with.
     */
    private Music music;

    /** Puts the mini-player on each screen that comes to the front. */
    private final Application.ActivityLifecycleCallbacks followScreens = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            // Attaches only while the manager holds a view, so a screen change moves the
            // mini-player but never creates it.
            if (FloatViewManager.getInstance().getMagnetView() != null) {
                FloatViewManager.getInstance().attachToActivity(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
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
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusHelper.register(this);
        getApplication().registerActivityLifecycleCallbacks(followScreens);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound: clients drive it through bus events.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedValue<?> event) {
        Object value = event.getValue();
        switch (event.getCode()) {
            case 1118546:
                if (value instanceof Music) {
                    play((Music) value);
                } else if (Integer.valueOf(1118528).equals(value)) {
                    stop();
                }
                break;
            case 1118502:
                if (value instanceof Music) {
                    ((Music) value).setPlaying(mediaPlayer == null || !mediaPlayer.isPlaying());
                    play((Music) value);
                }
                break;
            case 1118513:
            case 1118515:
            case 1118520:
            case 1118528:
                stop();
                break;
            default:
        }
    }

    /** Plays or pauses the music's audio from its position; music out of audio mode only pauses. */
    private void play(Music m) {
        music = m;
        if (!m.isAudio()) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            return;
        }
        if (mediaPlayer == null || !m.getUrl().equals(playingUrl)) {
            // reset puts the player back to idle, the only state in which setDataSource is
            // accepted.
            release();
            if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
            playingUrl = m.getUrl();
            try {
                mediaPlayer.setDataSource(playingUrl);
            } catch (IOException e) {
                // An unreadable source leaves the player idle and returns before the mini-player
                // is shown.
                release();
                return;
            }
            mediaPlayer.setOnPreparedListener(player -> {
                // Reads the field, not m, so it uses the latest Music given to play: it seeks to
                // the saved position and starts only if the playing flag is set.
                player.seekTo(music.getCurrentPosition());
                if (music.isPlaying()) {
                    player.start();
                }
            });
            mediaPlayer.prepareAsync();
        } else if (m.isPlaying()) {
            mediaPlayer.start();
        } else {
            mediaPlayer.pause();
        }
        showMiniPlayer(m);
    }

    private void showMiniPlayer(Music m) {
        FloatViewManager manager = FloatViewManager.getInstance();
        // The buttons are wired only when the view is created. Their listeners post the field
        // music, so they stay correct for later tracks.
        if (manager.getMagnetView() == null) {
            manager.show();
            manager.getMagnetView().findViewById(R.id.btn_close_float)
                    .setOnClickListener(v -> EventBusHelper.post(new TaggedValue<>(1118515, music)));
            manager.getMagnetView().findViewById(R.id.btn_play_or_pause)
                    .setOnClickListener(v -> EventBusHelper.post(new TaggedValue<>(1118502, music)));
        }
        // Attached to the top screen on every call, and the title and picture are refreshed each
        // time.
        manager.attachToActivity(ActivityUtils.getTopActivity());
        ((EnFloatingView) manager.getMagnetView()).setTitle(m.getTitle());
        ((EnFloatingView) manager.getMagnetView()).setPic(m.getPic());
    }

    private void stop() {
        release();
        FloatViewManager.getInstance().dismiss();
    }

    /** Stops the audio; the player stays, idle, so what the screens read of it stays valid. */
    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        playingUrl = null;
    }

    @Override
    public void onDestroy() {
        // Unregistered before stopping, so no event can restart playback during teardown. stop
        // resets and dismisses, then release frees the player for good.
        EventBusHelper.unregister(this);
        getApplication().unregisterActivityLifecycleCallbacks(followScreens);
        stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
