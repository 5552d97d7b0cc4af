/*
 * Drives the business school screen that an agent reaches from the me tab, entirely through
 * Robolectric and the test server's data. The single test signs in, taps the entry on
 * MainActivity, builds BusinessSchoolActivity from the intent that tap started, and then checks
 * each tab's fragment in turn. topics and introUrl look up those fragments by their index in the
 * fragment manager, so they rely on page 0 being the intro WebView and pages 1 to 3 being topic
 * lists. The test's steps share one activity and one adapter, so their order matters: the later
 * refresh and recreate checks expect the two topics loaded by the earliest ones.
 */
package com.teltator.home;

import static com.teltator.home.Waits.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.teltator.home.mvp.business.BusinessSchoolActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.video_play.CourseGSYPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The business school, from the me tab of an agent. */
@RunWith(RobolectricTestRunner.class)
public class BusinessSchoolTest {

    /**
     * Picks the fragment by its position in the fragment manager, which this test treats as the
     * same as the tab index; requireView throws if that page has not yet made its view.
     */
    private static RecyclerView topics(BusinessSchoolActivity school, int page) {
        Fragment f = school.getSupportFragmentManager().getFragments().get(page);
        return f.requireView().findViewById(R.id.business_item_recycleview);
    }

    /**
     * The intro page's root view is itself a WebView, so the URL it last loaded is the intro image
     * address checked by the test.
     */
    private static String introUrl(BusinessSchoolActivity school) {
        return shadowOf((WebView) school.getSupportFragmentManager().getFragments().get(0).requireView()).getLastLoadedUrl();
    }

    @Test
    public void showsEachModulesTopicsAndOpensTheOnesWithCourses() {
        Sessions.signIn("13912000004");
        MainActivity main = Waits.meTab();
        Waits.until("the agent's entry", () -> main.findViewById(R.id.tvBuiness).getVisibility() == View.VISIBLE);
        // Emptying the queue of started activities means the next getNextStartedActivity call
        // returns the intent from the click below and not one queued during sign-in or the me tab.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.tvBuiness).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BusinessSchoolActivity.class.getName(), next.getComponent().getClassName());

        // The intent is passed on so the school screen gets whatever extras the me tab put in it;
        // setup runs the activity through to resumed and visible.
        ActivityController<BusinessSchoolActivity> screen = Robolectric.buildActivity(BusinessSchoolActivity.class, next).setup();
        BusinessSchoolActivity school = screen.get();
        TabLayout tabs = school.findViewById(R.id.tablayout);
        Waits.until("the tabs", () -> tabs.getTabCount() == 4);
        assertEquals("商学院简介", tabs.getTabAt(0).getText().toString());
        assertEquals("校长管理课", tabs.getTabAt(1).getText().toString());
        assertEquals("http://www.image.example/sxy202012312031234.jpg", introUrl(school));
        // Page 1 is the first course module, since page 0 is the intro WebView.
        RecyclerView first = topics(school, 1);
        Waits.until("the topics", () -> first.getAdapter().getItemCount() == 2);
        // Advances the main looper's clock by a second so delayed work runs and the rows are laid
        // out before their view holders are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View paid = first.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("校区招生实战", text(paid, R.id.item_business_title));
        assertEquals("¥299.00/年", text(paid, R.id.item_business_real_price));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.item_business_discount).getVisibility());
        View bought = first.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("已购买", text(bought, R.id.item_business_btnwatch));
        assertEquals(View.GONE, bought.findViewById(R.id.item_business_real_price).getVisibility());

        // A paid topic opens the course player, carrying the topic id and the dszx extra.
        paid.performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseGSYPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("301", player.getStringExtra("id"));
        assertEquals("导师专享", player.getStringExtra("dszx"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A bought topic with no course behind it shows a toast instead of opening anything; a
        // second passes between the two taps.
        bought.performClick();
        assertEquals("暂无课程!", ShadowToast.getTextOfLatestToast());

        ((BaseQuickAdapter<?, ?>) first.getAdapter()).setNewData(null);
        // The data was cleared first, so getting back to two items proves the pull refetches the
        // module from the server rather than keeping the old list.
        Waits.drag(((View) first.getParent()).findViewById(R.id.business_item_refresh), true);
        Waits.until("the reload", () -> first.getAdapter().getItemCount() == 2);

        RecyclerView empty = topics(school, 3);
        // Page 3 has no topics, so the list's one child is the adapter's empty view; its inner
        // group's second child holds the message.
        Waits.until("the empty module", () -> empty.getChildCount() == 1 && empty.getChildAt(0) instanceof ViewGroup);
        ViewGroup emptyView = (ViewGroup) ((ViewGroup) empty.getChildAt(0)).getChildAt(0);
        assertEquals("暂无课程", ((TextView) emptyView.getChildAt(1)).getText().toString());

        // A module of exactly one full page: pulling past its end finds an empty page, and that is the end.
        tabs.getTabAt(2).select();
        RecyclerView full = topics(school, 2);
        Waits.until("the full page", () -> full.getAdapter().getItemCount() == 10);
        // Taking the toast count now lets the test confirm that reaching the end of the list shows
        // no toast at all.
        int toasts = ShadowToast.shownToastCount();
        View refresh = ((View) full.getParent()).findViewById(R.id.business_item_refresh);
        Waits.dragToEnd(refresh, full);
        View footer = ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refresh).getRefreshFooter().getView();
        // Each poll moves the clock on by 100 ms so the footer's loading work can finish; an
        // INVISIBLE footer is what this test treats as the end of the list.
        Waits.until("the end of the list", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return footer.getVisibility() == View.INVISIBLE;
        });
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Still ten items: the extra page came back empty and appended nothing.
        assertEquals(10, full.getAdapter().getItemCount());

        // Turning the phone makes the screen again, with the pages it had.
        screen.recreate();
        // screen.get() now returns the new activity instance, so its fragments are looked up
        // afresh rather than reusing the old views.
        RecyclerView restored = topics(screen.get(), 1);
        Waits.until("the restored topics", () -> restored.getAdapter().getItemCount() == 2);
        assertEquals("http://www.image.example/sxy202012312031234.jpg", introUrl(screen.get()));
    }
}
