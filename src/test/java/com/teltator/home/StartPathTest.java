package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1-3: splash, privacy gate, guide. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /** The next screen started, past the system's permission request. */
    static String nextStarted() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashOpensThePrivacyGateAfterASecond() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(nextStarted());
        Waits.until("the privacy gate to open", splash::isFinishing);
        assertEquals(GuideOriginatorActivity.class.getName(), nextStarted());
    }

    @Test
    public void agreeingOpensTheGuideAndIsRemembered() {
        GuideOriginatorActivity gate = Robolectric.buildActivity(GuideOriginatorActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.idle();
        assertEquals(GuideActivity.class.getName(), nextStarted());
        assertTrue(gate.isFinishing());
        assertTrue(UserUtils.isPrivacyAgreed());

        Robolectric.buildActivity(GuideOriginatorActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextTime() {
        GuideOriginatorActivity gate = Robolectric.buildActivity(GuideOriginatorActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Waits.idle();
        assertTrue(gate.isFinishing());
        assertNull(nextStarted());
        assertFalse(UserUtils.isPrivacyAgreed());
    }

    @Test
    public void guideShowsFourPagesAndItsButtonOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        ViewPager pager = guide.findViewById(R.id.view_pager);
        Button start = guide.findViewById(R.id.btn_guide_start);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((LinearLayout) guide.findViewById(R.id.ll_guide_dots)).getChildCount());
        assertEquals(View.GONE, start.getVisibility());

        pager.setCurrentItem(3);
        Waits.until("the last page", () -> start.getVisibility() == View.VISIBLE);
        start.performClick();
        Waits.idle();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(guide.isFinishing());
    }
}
