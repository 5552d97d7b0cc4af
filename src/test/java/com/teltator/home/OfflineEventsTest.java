/*
 * Robolectric test for the offline events. It follows the home page's "more" link into the events
 * list and checks that a row opens its detail. It then checks that each pull-to-refresh reloads
 * the list from the server. Finally it checks that pulling up past the end brings the short last
 * page and leaves the refresh layout idle.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.off_line.CourseDetailsActivity;
import com.teltator.home.mvp.off_line_list.CourseOfflineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home page's "more" opens the offline events; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class OfflineEventsTest {

    @Test
    public void homeMoreListsTheServersEventsAndARowOpensItsDetail() {
        Sessions.signIn("13912000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home page finish loading before its "more" link is tapped.
        Waits.idle();
        main.findViewById(R.id.tv_offline_more).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseOfflineActivity.class.getName(), next.getComponent().getClassName());

        CourseOfflineActivity list = Robolectric.buildActivity(CourseOfflineActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_course);
        Waits.until("the first page", () -> rows.getAdapter().getItemCount() == 10);
        // getChildAt(1) is the second row laid out, which is also the second item here because the
        // list has not scrolled.
        TextView title = rows.getChildAt(1).findViewById(R.id.text_title);
        assertEquals("寒假学习规划讲座", title.getText().toString());
        Waits.idle();
        rows.getChildAt(1).performClick();
        // The detail is started by the list screen, so it is taken from that activity's shadow.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10072", detail.getStringExtra("id"));

        // Dragged down twice: each pull asks the server again and fills the emptied list.
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        for (int pull = 1; pull <= 2; pull++) {
            ((BaseQuickAdapter<?, ?>) rows.getAdapter()).setNewData(null);
            Waits.drag(refresh, true);
            Waits.until("the reload", () -> rows.getAdapter().getItemCount() == 10);
        }
        // Dragged up to the end of the list and on: the short last page comes, and the layout settles.
        Waits.dragToEnd(refresh, rows);
        // The last page adds one event, making eleven.
        Waits.until("the last page", () -> rows.getAdapter().getItemCount() == 11);
        Waits.drag(refresh, false);
        // One more drag up once the list is exhausted must leave the layout at rest, not stuck
        // loading.
        assertEquals(RefreshState.None, refresh.getState());
    }
}
