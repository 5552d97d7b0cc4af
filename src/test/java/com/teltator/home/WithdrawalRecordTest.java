/*
 * Tests the withdrawal record list opened from the account screen. The open helper builds the
 * record activity from the intent that tapping the account screen's record row starts, and shows
 * searches a view tree for a text. One test covers a full first page followed by a short last
 * page; the other covers an account with no records.
 */
package com.teltator.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltator.home.mvp.with_drawal_record.WithDrawalRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The withdrawal records, opened from the account screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalRecordTest {

    /**
     * Each call opens a fresh account screen for that phone, taps its record row and builds the
     * activity from the intent the tap returns.
     */
    private static WithDrawalRecordActivity open(String phone) {
        return Robolectric.buildActivity(WithDrawalRecordActivity.class, AccountTest.tap(
                AccountTest.openAccount(phone).get(), R.id.rl_account_record, WithDrawalRecordActivity.class)).setup().get();
    }

    /** Whether a TextView under view shows exactly that text. */
    static boolean shows(View view, String text) {
        // Depth-first search: a TextView is a leaf, any other non-group view fails, and a group
        // matches if any child does. The comparison is exact, so amounts must match to the
        // character.
        if (view instanceof TextView) return ((TextView) view).getText().toString().equals(text);
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void recordsComePagedNewestFirst() {
        WithDrawalRecordActivity records = open("13911000001");
        RecyclerView list = records.findViewById(R.id.recycler_withdrawal);
        // Ten rows means the first page has arrived; its first row must be the newest record,
        // checked by card tail, time, amount and status.
        Waits.until("the first page", () -> list.getAdapter().getItemCount() == 10);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(first, "提现到银行卡账户(5678)"));
        assertTrue(shows(first, "2026-12-05 09:30:00"));
        assertTrue(shows(first, "160.00"));
        assertTrue(shows(first, "审核中"));

        SmartRefreshLayout refresh = records.findViewById(R.id.refresh_layout);
        // A true result shows that a further load was allowed to start.
        assertTrue(refresh.autoLoadMore());
        Waits.until("the second page, the last", () -> {
            // Each poll advances the main looper by 100 ms so the layout's delayed work can run.
            // Twelve rows with the state back at None means the second page brought only two
            // records.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None;
        });
        // After the short last page, a further call must not start another load.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void noRecordsShowTheEmptyView() {
        WithDrawalRecordActivity records = open("13911000004");
        // The search starts at the RecyclerView itself because, with no data, the adapter's empty
        // view is the list's only row.
        Waits.until("the empty view", () -> shows(records.findViewById(R.id.recycler_withdrawal), "暂无提现记录"));
    }
}
