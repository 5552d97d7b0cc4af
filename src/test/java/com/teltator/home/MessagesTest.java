/*
 * Robolectric tests for the messages tab. They cover its four categories, the message lists they
 * open and the unread count on the bottom navigation badge. The main screen stays alive through a
 * test, so reading messages in a list screen must lower the badge it shows. Each tap is made
 * through tap, which waits out the tap throttle, clicks, and takes the started intent off the
 * application's queue. The test then builds the opened screen from that intent with Robolectric.
 * The badge is read through LoginTest's badge lookup on the navigation view.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.msg_list.MsgListActivity;
import com.teltator.home.mvp.msg_list_other.MsgListOtherActivity;
import com.teltator.home.mvp.off_line.CourseDetailsActivity;
import com.teltator.home.mvp.video_play.CourseGSYPlayerActivity;
import com.teltator.home.mvp.vip.VipActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The message lists behind the messages tab. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** The messages tab of a main screen signed in as phone, once its four categories are shown. */
    static RecyclerView messagesTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.message);
        // The list is looked up again inside the condition, because the tab's view may not exist
        // until the tab is shown. It also has to be visible with all four categories before tests
        // tap into it.
        Waits.until("the message categories", () -> {
            RecyclerView list = main.findViewById(R.id.recycle_message);
            return list != null && list.isShown() && list.getAdapter().getItemCount() == 4;
        });
        return main.findViewById(R.id.recycle_message);
    }

    /** Taps a view as a user does (after the tap throttle's half second) and returns what it started. */
    static Intent tap(View view) {
        // Advances the clock one second so the click falls outside the half-second throttle. A
        // click that came too soon would be ignored and the wait below would fail.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // peekNextStartedActivity leaves the intent queued while the wait runs.
        // getNextStartedActivity then removes it, so a later tap cannot pick up this stale intent.
        Waits.until("a screen to open", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent tap(RecyclerView list, int position) {
        return tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static int badge(MainActivity main) {
        return LoginTest.badge(main.findViewById(R.id.nav_view)).getBadgeNumber();
    }

    @Test
    public void systemMessagesPageMarkReadOpenTheirAddressAndLowerTheUnreadCounts() {
        Sessions.signIn("13908000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = messagesTab(main);
        // This account starts with three unread messages.
        assertEquals(3, badge(main));

        // The first category has no messages for this account and shows its empty reminder.
        Intent account = tap(categories, 0);
        MsgListActivity empty = Robolectric.buildActivity(MsgListActivity.class, account).setup().get();
        Waits.until("the empty view", () -> empty.findViewById(R.id.tv_reminder) != null);
        assertEquals("暂无消息记录", ((TextView) empty.findViewById(R.id.tv_reminder)).getText().toString());

        Intent system = tap(categories, 3);
        assertEquals("SYSTEM", system.getStringExtra("SYSTEM"));
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, system).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleMessage);
        // The first page has ten rows. Loading more is then driven until the no-more-data toast
        // shows the list has ended.
        Waits.until("the first page", () -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        Waits.until("the end of the list", () -> {
            // Each check runs the looper for another 100 ms so the load can finish.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "没有更多数据".equals(ShadowToast.getTextOfLatestToast());
        });

        Intent opened = tap(rows, 0);
        assertEquals(CourseDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10072", opened.getStringExtra("id"));
        assertEquals("SYSTEM", opened.getStringExtra("type"));
        // Opening one unread message marks it read and lowers the badge from 3 to 2.
        Waits.until("the badge after one read", () -> badge(main) == 2);

        // The title's right button marks all messages read, which brings the badge to zero and
        // reloads the list.
        list.findViewById(R.id.ll_title_right).performClick();
        Waits.until("the badge after all read", () -> badge(main) == 0);
        Waits.until("the list reloaded", () -> rows.findViewHolderForAdapterPosition(1) != null
                && rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_unread).getVisibility() == View.GONE);
        assertFalse(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unread).isShown());
        // After the reload, the first row hides its unread marker and shows the read mark.
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_mark).isShown());
    }

    @Test
    public void activityMessageOpensTheEventAndCourseMessageIsReadAndOpensTheCourse() {
        Sessions.signIn("13908000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = messagesTab(main);
        assertEquals(2, badge(main));

        MsgListOtherActivity activities = Robolectric.buildActivity(MsgListOtherActivity.class, tap(categories, 1)).setup().get();
        RecyclerView rows = activities.findViewById(R.id.recycle_message);
        Waits.until("the activity message", () -> rows.findViewHolderForAdapterPosition(0) != null);
        // The tap goes to the row's detail area, not to the row itself, since that area carries
        // the click.
        Intent event = tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_detail));
        assertEquals(CourseDetailsActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("10072", event.getStringExtra("id"));

        MsgListOtherActivity courses = Robolectric.buildActivity(MsgListOtherActivity.class, tap(categories, 2)).setup().get();
        RecyclerView courseRows = courses.findViewById(R.id.recycle_message);
        Waits.until("the course message", () -> courseRows.findViewHolderForAdapterPosition(0) != null);
        Intent course = tap(courseRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_detail));
        assertEquals(CourseGSYPlayerActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("3", course.getStringExtra("id"));
        assertEquals("2", course.getStringExtra("type"));
        // Reading the course message lowers the badge from 2 to 1.
        Waits.until("the badge after the course message is read", () -> badge(main) == 1);
    }

    @Test
    public void aSampleAccountMessageOpensItsScreen() {
        Sessions.signIn("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, tap(messagesTab(main), 0)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleMessage);
        // Waits until the third row is bound, because tap looks it up by position.
        Waits.until("the account messages", () -> rows.findViewHolderForAdapterPosition(2) != null);
        // The oldest one, already read: the tap leaves the user's unread count (LoginTest's) as it is.
        assertEquals(VipActivity.class.getName(), tap(rows, 2).getComponent().getClassName());
    }
}
