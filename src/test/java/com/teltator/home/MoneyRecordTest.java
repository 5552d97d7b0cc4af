/*
 * Robolectric tests for the income record screen. The screen shows one tab per income type, and
 * each tab is a fragment page holding a list of records. The first test opens the screen through
 * AccountTest's account screen and tap helpers. It takes each page from the PagerFragmentAdapter
 * and checks its rows, the detail toggle and the empty view, using shows from
 * WithdrawalRecordTest. The second test opens every visible row and then scrolls. It checks that
 * rows reaching the screen for the first time start closed, even when their views are reused from
 * opened rows.
 */
package com.teltator.home;

import static com.teltator.home.WithdrawalRecordTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teltator.home.mvp.money_record.MoneyInRecordActivity;
import com.teltator.home.mvp.money_record.PagerFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The income records, one tab per income type, opened from the account screen. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRecordTest {

    @Test
    public void eachTabShowsTheRecordsOfItsTypeWithDetailsOrTheEmptyView() {
        MoneyInRecordActivity money = Robolectric.buildActivity(MoneyInRecordActivity.class, AccountTest.tap(
                AccountTest.openAccount("13911000001").get(), R.id.rl_account_list, MoneyInRecordActivity.class)).setup().get();
        TabLayout tabs = money.findViewById(R.id.tablayout);
        assertEquals("课程收益 会员收益", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        PagerFragmentAdapter pages = (PagerFragmentAdapter) ((ViewPager) money.findViewById(R.id.view_pager_money)).getAdapter();

        // The list sits in the first page's fragment view, so it is found through the adapter's
        // item.
        RecyclerView course = pages.getItem(0).getView().findViewById(R.id.recycle_money);
        Waits.until("the course income", () -> course.getAdapter().getItemCount() == 2);
        View newest = course.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(newest, "亲子阅读"));
        // The newest record has no detail toggle.
        assertEquals(View.GONE, newest.findViewById(R.id.tv_detail).getVisibility());
        View older = course.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(shows(older, "29.70"));
        assertEquals(View.GONE, older.findViewById(R.id.layout_hidden).getVisibility());
        older.findViewById(R.id.tv_detail).performClick();
        // Tapping the toggle shows the hidden details and relabels the toggle.
        assertEquals(View.VISIBLE, older.findViewById(R.id.layout_hidden).getVisibility());
        assertEquals("收起", ((TextView) older.findViewById(R.id.tv_detail)).getText().toString());
        assertTrue(shows(older, "好友：小明妈妈") && shows(older, "一年级拼音") && shows(older, "99.00"));

        tabs.getTabAt(1).select();
        Waits.until("the empty VIP income", () -> shows(pages.getItem(1).getView(), "暂无收入记录"));
    }

    @Test
    public void rowsScrolledIntoViewStartClosedAfterOthersWereOpened() {
        // This account has ten course-income records, more than the screen fits.
        Sessions.signIn("13923000003");
        MoneyInRecordActivity money = Robolectric.buildActivity(MoneyInRecordActivity.class).setup().get();
        RecyclerView course = ((PagerFragmentAdapter) ((ViewPager) money.findViewById(R.id.view_pager_money)).getAdapter())
                .getItem(0).getView().findViewById(R.id.recycle_money);
        Waits.until("the course income", () -> course.getAdapter().getItemCount() == 10);
        TeamTest.row(course, 0);
        int shown = course.getChildCount();
        // Fewer than ten rows are on screen, so scrolling must reuse row views.
        assertTrue(shown < 10);
        for (int i = 0; i < shown; i++) {
            course.getChildAt(i).findViewById(R.id.tv_detail).performClick();
        }
        TeamTest.row(course, 0);
        // Scrolls 100 px at a time, idling after each step, until the list reaches its end.
        while (course.canScrollVertically(1)) {
            course.scrollBy(0, 100);
            Waits.idle();
        }
        TeamTest.row(course, 9);
        for (int i = 0; i < course.getChildCount(); i++) {
            View row = course.getChildAt(i);
            // Only rows at positions from shown on, which were never opened, are checked. For
            // example, with shown = 6, positions 6 to 9 must be closed even if their views came
            // from opened rows.
            if (course.getChildAdapterPosition(row) >= shown) {
                assertEquals(View.GONE, row.findViewById(R.id.layout_hidden).getVisibility());
                assertEquals("详情", ((TextView) row.findViewById(R.id.tv_detail)).getText().toString());
            }
        }
    }
}
