/*
 * Opens MainActivity and waits until the home tab shows what the test server sends: three banner
 * dots, four grid items, five hot and five update items, three types and the daily card text. It
 * also checks that a popup is showing. It then empties the grid adapter and calls
 * HomeFragment.onRefresh directly, and waits for four grid items again, which proves the grid is
 * fetched anew.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltator.home.fragment.main_home.HomeFragment;
import com.teltator.home.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab shows what the server sends and reloads on pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static int count(MainActivity main, int recycler) {
        // Throws NullPointerException if the view or its adapter is missing, so count is only
        // polled on views that are laid out.
        return ((RecyclerView) main.findViewById(recycler)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTheServersContentAndReloadsOnPull() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView daily = main.findViewById(R.id.tv_count_subtitle);
        // The banner's second child is read as its indicator container, one dot per page.
        ViewGroup bannerDots = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(1);
        Waits.until("the home content", () -> bannerDots.getChildCount() == 3
                && count(main, R.id.recycle_grid) == 4 && count(main, R.id.recycle_hot) == 5
                && count(main, R.id.recycle_update) == 5 && count(main, R.id.recycle_type) == 3
                && daily.length() > 0);
        assertEquals("睡前故事：小熊的冬天", daily.getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv_count_count)).getText().toString().startsWith("免费剩余 "));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        RecyclerView grid = main.findViewById(R.id.recycle_grid);
        ((BaseQuickAdapter<?, ?>) grid.getAdapter()).setNewData(null);
        assertEquals(0, count(main, R.id.recycle_grid));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // onRefresh is called directly with the refresh layout instead of simulating a pull.
        home.onRefresh((SmartRefreshLayout) main.findViewById(R.id.refreshLayout));
        Waits.until("the reload", () -> count(main, R.id.recycle_grid) == 4);
    }
}
