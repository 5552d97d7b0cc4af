/*
 * Signs in a test account, opens the sign page and checks its five-row list and its two taps: the
 * title's right button starts ShareActivity, and the sign-list row starts SignRecordActivity. The
 * record screen is then built from the intent that the sign page started, so it gets that intent's
 * extras. The test waits for the month list to load, checks the month and day rows, taps the
 * second month and checks that the day list reloads for that month.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.home.mvp.share.ShareActivity;
import com.teltator.home.mvp.sign.SignActivity;
import com.teltator.home.mvp.sign_record.SignRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The sign page's buttons, and the record of the signed days by month. */
@RunWith(RobolectricTestRunner.class)
public class SignRecordTest {

    /**
     * Throws a NullPointerException if the row at that position has not been laid out yet, which
     * is why the test runs the main looper forward before each call.
     */
    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void signPageOpensThePosterAndTheRecordOfSignedDaysByMonth() {
        Sessions.signIn("13912000002");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        assertEquals(5, ((RecyclerView) sign.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertEquals(ShareActivity.class.getName(),
                DailySignInTest.afterClick(() -> sign.findViewById(R.id.ll_title_right).performClick()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        sign.findViewById(R.id.rl_signList).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignRecordActivity.class.getName(), next.getComponent().getClassName());

        SignRecordActivity record = Robolectric.buildActivity(SignRecordActivity.class, next).setup().get();
        RecyclerView months = record.findViewById(R.id.rv_list_month);
        RecyclerView days = record.findViewById(R.id.rv_list);
        // The months load off the main thread, so Waits.until keeps running the main looper for up
        // to ten real seconds until both months are there.
        Waits.until("the months", () -> months.getAdapter().getItemCount() == 2);
        // A loaded adapter is not enough: the RecyclerView lays out its rows only when the looper
        // runs a frame, and until then the view holders are null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("2026年11月 签到1天", row(months, 0));
        assertEquals("2026年10月 签到2天", row(months, 1));
        assertEquals("11月2日", row(days, 0));

        // Tapping the second month reloads the day list; its two rows match the day count in that
        // month's row text.
        months.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals("10月31日", row(days, 1));
    }
}
