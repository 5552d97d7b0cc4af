/*
 * Drives the daily lesson end to end under Robolectric. A signed-in user taps the home page's
 * daily card, and the queued intent opens EveryDayDetailActivity, whose title, counts, duration,
 * type, web description and playing video are checked. The test then seeks the video with a
 * synthetic drag and starts the lesson's MediaService by hand. It moves playback into the floating
 * mini-player, drags that, and polls the API client until progress 30 has been saved. Last, it
 * follows "check more" to CourseGSYPlayerActivity, where the same mini-player view is reattached,
 * closes it, and tears the screens and service down.
 */
package com.teltator.home;

import static com.teltator.home.Waits.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.teltator.home.mvp.every_day.EveryDayDetailActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.video_play.CourseGSYPlayerActivity;
import com.teltator.home.mvp.video_play.MediaService;
import com.teltator.home.network.RetrofitClient;
import com.teltator.home.ui.widget.floatview.FloatViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The daily lesson (/android/everyDayDetail), opened from the home page's daily card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DailyLessonTest {

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call yields the
     * next queued start, and null once none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void playsTheLessonThenItsAudioInTheMiniPlayerAndSavesProgress() {
        Sessions.signIn("13907000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView daily = main.findViewById(R.id.tv_count_subtitle);
        // The card is clicked only after its subtitle has text, that is, after the home data has
        // reached the screen.
        Waits.until("the daily card", () -> daily.length() > 0);
        main.findViewById(R.id.rl_count).performClick();
        // Building the lesson from the intent the click queued gives the screen the same extras
        // the app would pass.
        ActivityController<EveryDayDetailActivity> lesson = Robolectric.buildActivity(EveryDayDetailActivity.class, next()).setup();
        EveryDayDetailActivity detail = lesson.get();
        View screen = detail.getWindow().getDecorView();
        Waits.until("the lesson", () -> text(screen, R.id.tv_course_title).length() > 0);
        assertEquals("睡前故事：小熊的冬天", text(screen, R.id.tv_course_title));
        assertEquals("960次播放", text(screen, R.id.tv_play_counts));
        assertEquals("课程时长:04分59秒", text(screen, R.id.tv_course_long));
        assertEquals("睡前故事365夜", text(screen, R.id.tv_course_type));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("小熊在冬天里"));
        GSYVideoPlayer video = detail.findViewById(R.id.detailPlayer);
        // The player's url and state are read only after the main looper has run the posted start
        // work.
        Waits.idle();
        assertEquals("http://127.0.0.1/video/c4.mp4", video.getUrl());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, video.getCurrentState());
        assertEquals(View.GONE, video.findViewById(R.id.title).getVisibility());

        // Dragging the progress bar back to its middle plays the lesson from there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The idle 20 seconds above first moves the video on, so the drag that follows seeks
        // backwards.
        View bar = video.findViewById(R.id.progress);
        long down = SystemClock.uptimeMillis();
        // Eleven events form one gesture because they share the down time. Step 0 is ACTION_DOWN,
        // step 10 is ACTION_UP, and the rest are ACTION_MOVE. The x position goes from 0.9 of the
        // bar's width, less 0.04 per step, to 0.9 - 10 × 0.04 = 0.5 of the width at the last
        // event.
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, bar.getWidth() * (0.9f - step * 0.04f), bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(event);
            // Each obtained event is recycled once it has been dispatched.
            event.recycle();
        }
        Waits.idle();
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, video.getCurrentState());
        assertTrue(video.getCurrentPositionWhenPlaying() < 1000);

        // Robolectric only records a started service, so after its class name is checked the
        // service is built and created directly.
        assertEquals(MediaService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // The audio address is registered with ShadowMediaPlayer with a duration of 300,000 ms
        // (five minutes) and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/audio/c4.mp3"), new ShadowMediaPlayer.MediaInfo(300_000, 0));
        ServiceController<MediaService> service = Robolectric.buildService(MediaService.class).create();
        // The main looper runs 30 simulated seconds before the switch to audio; the later wait
        // expects latestProgress 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Clicking the player's title view moves playback into the floating mini-player. The
        // assertion below checks that the mini-player is attached to this screen's content frame.
        video.findViewById(R.id.title).performClick();
        Waits.idle();
        View mini = FloatViewManager.getInstance().getMagnetView();
        assertSame(detail.findViewById(android.R.id.content), mini.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A finger drags the mini-player 300 px up and lifts.
        int[] at = new int[2];
        // The touch point sits 5 px inside the float title's window position, so the events land
        // on the mini-player and not on the screen behind it.
        mini.findViewById(R.id.tv_float_title).getLocationInWindow(at);
        float top = mini.getY();
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            // The events go through the decor view as a real finger's would. DOWN is at offset 0,
            // and MOVE and UP are 300 px higher, all stamped with the same time t.
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], at[0] + 5, at[1] + 5 - step[1], 0));
        }
        // The mini-player must end 300 px higher than it started, within half a pixel.
        assertEquals(top - 300, mini.getY(), 0.5f);
        video.findViewById(R.id.lock_screen).performClick();
        Waits.until("the audio", () -> MediaService.mediaPlayer != null && MediaService.mediaPlayer.isPlaying());
        // The course is re-fetched on each poll, and its raw JSON data must contain
        // "latestProgress":30.
        Waits.until("the saved progress", () -> RetrofitClient.getInstance().apiService.getCourseById("4").blockingFirst()
                .getData().contains("\"latestProgress\":30"));

        detail.findViewById(R.id.tv_check_more).performClick();
        // The intent for the full player must carry the lesson's id "4".
        Intent more = next();
        assertEquals("4", more.getStringExtra("id"));
        CourseGSYPlayerActivity player = Robolectric.buildActivity(CourseGSYPlayerActivity.class, more).setup().get();
        // The same mini-player view now belongs to the new screen's content frame.
        assertSame(player.findViewById(android.R.id.content), mini.getParent());
        mini.findViewById(R.id.btn_close_float).performClick();
        Waits.idle();
        // Closing the float leaves the manager with no view.
        assertNull(FloatViewManager.getInstance().getMagnetView());
        player.finish();
        // The full player is finished first, then back is pressed on the lesson and its lifecycle
        // is run down. The service is destroyed last.
        detail.onBackPressed();
        lesson.pause().stop().destroy();
        service.destroy();
    }
}
