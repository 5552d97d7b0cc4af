/*
 * Walks a first start from the splash screen to the main screen, then shows that a declined
 * privacy dialog leaves nothing recorded. The splash's one-second timer is moved onto a
 * TestScheduler so the test controls when it fires. The gate's positive button records agreement
 * in UserUtils, and the guide starts MainActivity from its last page. Order matters inside the
 * first test: the final gate, built after agreement was recorded, goes straight to the main
 * screen. Started screens are read with Waits.nextStarted, which skips permission-request intents
 * that have no component.
 */
package com.teltator.home;

import static com.teltator.home.Waits.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.guide.GuideActivity;
import com.teltator.home.guide.GuideOriginatorActivity;
import com.teltator.home.guide.SplashActivity;
import com.teltator.home.mvp.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** The first start: splash, privacy gate, guide. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void firstStartGoesFromTheSplashThroughThePrivacyGateAndTheGuideToMainAndIsRemembered() {
        // The TestScheduler replaces real time, so the splash timer fires only when the test
        // advances this clock.
        TestScheduler clock = new TestScheduler(); // the splash's one-second timer
        // This handler must be set before the splash is built, because the timer takes its
        // computation scheduler when it is created.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            clock.advanceTimeBy(999, TimeUnit.MILLISECONDS);
            // Advancing the clock runs the timer's work, but anything it posts to the main thread
            // runs only when the looper is idled.
            Waits.idle();
            assertNull(nextStarted());
            clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
            Waits.idle();
            assertTrue(splash.isFinishing());
            assertEquals(GuideOriginatorActivity.class.getName(), nextStarted());
        } finally {
            // Restoring the default handler in finally keeps the TestScheduler out of the rest of
            // the test and out of later tests, even when an assertion fails.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }

        GuideOriginatorActivity gate = Robolectric.buildActivity(GuideOriginatorActivity.class).setup().get();
        // The latest dialog is the privacy dialog that the gate showed during setup.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.idle();
        assertEquals(GuideActivity.class.getName(), nextStarted());
        assertTrue(gate.isFinishing());
        assertTrue(UserUtils.isPrivacyAgreed());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The guide shows a dialog of its own. It is only checked to be showing and is never
        // closed, but the pager is still driven underneath it.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        ViewPager pager = guide.findViewById(R.id.view_pager);
        Button start = guide.findViewById(R.id.btn_guide_start);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((LinearLayout) guide.findViewById(R.id.ll_guide_dots)).getChildCount());
        // The start button stays hidden until the last of the four pages.
        assertEquals(View.GONE, start.getVisibility());

        // Index 3 is the last page. The button changes on a page-change callback, so the test
        // waits for it instead of asserting at once.
        pager.setCurrentItem(3);
        Waits.until("the last page", () -> start.getVisibility() == View.VISIBLE);
        start.performClick();
        Waits.idle();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(guide.isFinishing());

        // With agreement recorded, the gate shows no dialog and starts the main screen at once.
        GuideOriginatorActivity again = Robolectric.buildActivity(GuideOriginatorActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(again.isFinishing());
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextTime() {
        // No agreement is recorded at this point, so the gate shows its dialog again.
        GuideOriginatorActivity gate = Robolectric.buildActivity(GuideOriginatorActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Waits.idle();
        assertTrue(gate.isFinishing());
        // Declining only finishes the gate and starts no screen.
        assertNull(nextStarted());
        assertFalse(UserUtils.isPrivacyAgreed());
    }
}
