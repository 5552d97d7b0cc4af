package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.network.RetrofitClient;
import com.teltator.home.mvp.video_play.CourseGSYPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The course player (/android/video), opened from the home page's new courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CoursePlayerTest {

    /** Taps row index of the home page's new courses (newest first: lessons 4, 2, 6, 3, 1) and opens the player it starts. */
    static ActivityController<CourseGSYPlayerActivity> openFromHome(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView update = main.findViewById(R.id.recycle_update);
        Waits.until("the new courses", () -> update.getAdapter().getItemCount() == 5 && update.getChildCount() > index);
        update.getChildAt(index).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseGSYPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CourseGSYPlayerActivity> player = Robolectric.buildActivity(CourseGSYPlayerActivity.class, intent).setup();
        Waits.until("the course", () -> rows(player.get()).getChildCount() > 0);
        return player;
    }

    static RecyclerView rows(CourseGSYPlayerActivity player) {
        return player.findViewById(R.id.recycle_catalogue);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View row(CourseGSYPlayerActivity player, int index) {
        Waits.until("row " + index, () -> rows(player).getChildCount() > index);
        return rows(player).getChildAt(index);
    }

    @Test
    public void playsTheAlbumSwitchesLessonsAndKeepsProgress() {
        Sessions.signIn("13907000009");
        ActivityController<CourseGSYPlayerActivity> controller = openFromHome(1);
        CourseGSYPlayerActivity player = controller.get();
        assertEquals("小学数学思维训练", text(player.getWindow().getDecorView(), R.id.tv_course_title));
        assertEquals("每周两讲，举一反三", text(player.getWindow().getDecorView(), R.id.tv_course_subtitle));
        assertEquals("共3节", text(player.getWindow().getDecorView(), R.id.tv_course_size));
        assertEquals("数学思维：鸡兔同笼", text(row(player, 1), R.id.tx_course_name));
        GSYVideoPlayer video = player.findViewById(R.id.detail_player);
        assertEquals("http://127.0.0.1/video/c2.mp4", video.getUrl());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, video.getCurrentState());

        RecyclerView comments = player.findViewById(R.id.recycler_view);
        Waits.until("the lesson's comment", () -> comments.getChildCount() == 1
                && text(comments.getChildAt(0), R.id.content_tv).startsWith("讲得很清楚"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(48));
        row(player, 1).performClick();
        Waits.idle();
        assertEquals("http://127.0.0.1/video/c7.mp4", video.getUrl());
        assertEquals("学习中…", text(row(player, 1), R.id.live_course_time));
        assertEquals(View.GONE, player.findViewById(R.id.ll_bottom_buy).getVisibility());
        Waits.until("no comments on the new lesson", () -> comments.getAdapter().getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(54));
        controller.pause().stop().destroy();
        Waits.until("the progress on the server", () -> RetrofitClient.getInstance().apiService
                .getCourseDisplayDetail("1", "102").blockingFirst().getData().contains("\"topProgress\":54"));

        CourseGSYPlayerActivity again = openFromHome(1).get();
        assertEquals("学习中…", text(row(again, 0), R.id.live_course_time));
        assertEquals("已学10%", text(row(again, 1), R.id.live_course_time));
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.course_icon).getVisibility());
    }
}
