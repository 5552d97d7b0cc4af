/*
 * Exercises daily sign-in from the me tab. Clicking rlSignIn starts EverySignInActivity, which
 * loads the sign-in state and six tasks from the test server. A first sign-in shows a +5 reward
 * popup, advances the streak and disables the button; a second tap only brings a refusal toast.
 * The header, the daily card and three task buttons are each checked through afterClick for the
 * screen they start. After the tasks are emptied and reloaded by a pull, one task finishes the
 * screen. Destroying the screen is then shown to freeze its countdown text.
 */
package com.teltator.home;

import static com.teltator.home.Waits.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltator.home.mvp.every_day.EveryDayDetailActivity;
import com.teltator.home.mvp.every_signin.EverySignInActivity;
import com.teltator.home.mvp.integral.IntegralActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.person.PersonInfoActivity;
import com.teltator.home.mvp.team_share.TeamShareActivity;
import com.teltator.home.mvp.vip.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Daily sign-in from the me tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DailySignInTest {

    /** The class of the next screen started, after the click throttle's half second has passed. */
    static String afterClick(Runnable click) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Earlier starts are cleared, so null means this click started nothing, and a class name
        // can only come from this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click.run();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signsInOnceADayForTheDaysPointsAndOpensEachTask() {
        Sessions.signIn("13912000001");
        MainActivity main = Waits.meTab();
        // Clearing the queue first ensures the intent read next comes from the sign-in click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.rlSignIn).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EverySignInActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<EverySignInActivity> screen = Robolectric.buildActivity(EverySignInActivity.class, next).setup();
        EverySignInActivity daily = screen.get();
        RecyclerView tasks = daily.findViewById(R.id.re_activitylist);
        // The wait needs all three parts: the reward label, all six task rows and the daily card
        // subtitle.
        Waits.until("the sign-in state and tasks", () -> text(daily, R.id.tv_tom_value).length() > 0
                && tasks.getAdapter().getItemCount() == 6 && text(daily, R.id.tv_subtitle).length() > 0);
        assertEquals("今日签到+5", text(daily, R.id.tv_tom_value));
        assertEquals("已连续签到 0 天", text(daily, R.id.tv_signin_time));
        assertEquals("+30", text(daily, R.id.tv_point6));
        // The countdown shows two digits each for hours, minutes and seconds, for example "免费剩余
        // 23:59:59".
        assertTrue(text(daily, R.id.tv_num_count).matches("免费剩余 \\d\\d:\\d\\d:\\d\\d"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A reference to the popup taken before the click lets the wait detect a new popup by
        // identity, even if an older one is still showing.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        daily.findViewById(R.id.btn_signinbtn).performClick();
        Waits.until("the reward popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        PopupWindow reward = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("+5", ((TextView) reward.getContentView().findViewById(R.id.badge_count)).getText().toString());
        assertEquals("已连续签到 1 天", text(daily, R.id.tv_signin_time));
        assertEquals("明日签到+10", text(daily, R.id.tv_tom_value));
        assertTrue(daily.findViewById(R.id.iv_day1).isSelected());
        assertFalse(daily.findViewById(R.id.btn_signinbtn).isEnabled());

        // The toast count is read before the second tap, so the wait detects a new toast even when
        // its text matches an old one.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        daily.findViewById(R.id.btn_signinbtn).performClick();
        Waits.until("the refusal", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());

        assertEquals(IntegralActivity.class.getName(),
                afterClick(() -> daily.findViewById(R.id.ll_title_right).performClick()));
        assertEquals(EveryDayDetailActivity.class.getName(),
                afterClick(() -> daily.findViewById(R.id.rl_count).performClick()));
        // The task rows are looked up through findViewHolderForAdapterPosition, which needs the
        // rows laid out by the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(TeamShareActivity.class.getName(), afterClick(() -> taskButton(tasks, 0).performClick()));
        assertEquals(VipActivity.class.getName(), afterClick(() -> taskButton(tasks, 5).performClick()));
        assertEquals(PersonInfoActivity.class.getName(), afterClick(() -> taskButton(tasks, 1).performClick()));

        ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).setNewData(null);
        Waits.drag(daily.findViewById(R.id.swipeRefreshLayout_everyday), true);
        Waits.until("the reload", () -> tasks.getAdapter().getItemCount() == 6);
        // The result of this click is not checked; the assertion that follows is that the sign-in
        // screen is finishing.
        afterClick(() -> taskButton(tasks, 4).performClick());
        assertTrue(daily.isFinishing());

        // The screen's countdown ends with the screen.
        TextView countdown = daily.findViewById(R.id.tv_num_count);
        // The countdown text is read after destruction. It must be unchanged three simulated
        // seconds later, which shows the ticking stopped with the screen.
        screen.pause().stop().destroy();
        String left = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, countdown.getText().toString());
    }

    private static android.view.View taskButton(RecyclerView tasks, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a
        // position off screen throws NullPointerException here.
        return tasks.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_progress);
    }
}
