/*
 * Drives the points screen through Robolectric: openPoints resolves the "/android/point" route
 * through ARouter, takes the intent that navigation started from the shadow application, and
 * builds IntegralActivity from it. Each test signs a different phone in first, so the server
 * answers with that account's total and history. Rows arrive from network replies, so the tests
 * wait on the adapter's item count instead of asserting at once. loadMore and the Waits helpers
 * drag the refresh layout past the list's end to ask for the next page.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltator.home.mvp.integral.IntegralActivity;
import com.teltator.home.mvp.team_share.TeamShareActivity;
import com.teltator.home.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The points page shows the total and the paged history from the server. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /**
     * Under Robolectric, navigation only records the started intent, so the activity has to be
     * built from that intent for any extras the route adds to reach it.
     */
    static IntegralActivity openPoints() {
        ARouter.getInstance().build("/android/point").navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(IntegralActivity.class, next).setup().get();
    }

    @Test
    public void showsTheTotalAndPagesTheHistory() {
        Sessions.signIn("13912000002");
        IntegralActivity points = openPoints();
        RecyclerView rows = points.findViewById(R.id.integral_recycleview);
        // This account's first page holds ten rows, and the second pull brings the count to 12, so
        // its history has 12 records in all.
        Waits.until("the first page", () -> rows.getAdapter().getItemCount() == 10);
        assertEquals("200", ((TextView) points.findViewById(R.id.tv_integral)).getText().toString());
        // getChildAt(0) is the first laid-out row, which the asserts expect to be the newest
        // record. An income shows with a plus sign and a spending with a minus sign.
        View newest = rows.getChildAt(0);
        assertEquals("大转盘奖励", ((TextView) newest.findViewById(R.id.wallet_record_tv1)).getText().toString());
        assertEquals("+20", ((TextView) newest.findViewById(R.id.tv_point)).getText().toString());
        assertEquals("2026/11/12 09:00:00", ((TextView) newest.findViewById(R.id.tv_record_time)).getText().toString());
        assertEquals("-40", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_point)).getText().toString());

        // Dragging the refresh layout to its end asks for page two, which adds only 2 rows: 10 + 2
        // = 12.
        Waits.dragToEnd(points.findViewById(R.id.integral_refresh), rows);
        Waits.until("the second page", () -> rows.getAdapter().getItemCount() == 12);

        // afterClick returns the class name of the screen a click starts. The get-points link
        // leads to the team share screen and the points-info link leads to the web view.
        assertEquals(TeamShareActivity.class.getName(),
                DailySignInTest.afterClick(() -> points.findViewById(R.id.tv_getpoint).performClick()));
        assertEquals(WebViewActivity.class.getName(),
                DailySignInTest.afterClick(() -> points.findViewById(R.id.tv_pointinfo).performClick()));
    }

    /** Pulls the list up to its end and waits for the load it starts, if any, to end. */
    static void loadMore(SmartRefreshLayout refresh, RecyclerView rows) {
        Waits.dragToEnd(refresh, rows);
        // The wait's condition advances the main looper by 100 ms on each check, so posted or
        // delayed work of the load can run. The wait ends once isLoading is false, which includes
        // the case where no load was started at all.
        Waits.until("the load", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !refresh.isLoading();
        });
    }

    @Test
    public void twoFullPagesEndTheListWithoutRepeatingRows() {
        Sessions.signIn("13923000001");
        IntegralActivity points = openPoints();
        RecyclerView rows = points.findViewById(R.id.integral_recycleview);
        Waits.until("the first page", () -> rows.getAdapter().getItemCount() == 10);
        // The account has exactly two full pages. The first pull brings rows 11 to 20, and the
        // other two must add nothing, leaving 20 rows rather than 30 or repeated rows.
        for (int pull = 0; pull < 3; pull++) {
            loadMore(points.findViewById(R.id.integral_refresh), rows);
        }
        assertEquals(20, rows.getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast()); // the end of the list is no network failure
    }

    @Test
    public void aUserWithoutPointsSeesNoRecords() {
        Sessions.signIn("13912000003");
        IntegralActivity points = openPoints();
        RecyclerView rows = points.findViewById(R.id.integral_recycleview);
        // An empty history shows one empty view as the recycler's only child. The label checked is
        // the second child of that view's first child.
        Waits.until("the empty view", () -> rows.getChildCount() == 1 && rows.getChildAt(0) instanceof ViewGroup);
        assertEquals("暂无记录", ((TextView) ((ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getChildAt(1)).getText().toString());
    }
}
