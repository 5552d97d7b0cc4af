/*
 * Checks the main screen's tab switching, exit confirmation and profile state across screens.
 * shown finds the visible fragment in frameLayout, and select picks a bottom bar item and then
 * runs the looper. Signed out, the message and me tabs start the login screen and leave the course
 * tab showing. Back shows a popup whose negative button dismisses it and whose positive button
 * finishes the activity. A signed-in user's invite tap opens ShareActivity showing the profile's
 * name.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.fragment.main_course_type.MainTypeFragment;
import com.teltator.home.fragment.main_home.HomeFragment;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.share.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** The main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static Fragment shown(MainActivity main) {
        // Returns the first fragment in frameLayout that is not hidden, or null, so it relies on
        // tabs being hidden rather than removed.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frameLayout && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static void select(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(item);
        Waits.idle();
    }

    @Test
    public void bottomBarSwitchesTabsAndSendsLoggedOutUsersToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idle();
        assertTrue(shown(main) instanceof HomeFragment);
        select(main, R.id.course);
        assertTrue(shown(main) instanceof MainTypeFragment);

        // Queued starts are cleared so Waits.nextStarted reports the start caused by the tab tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        select(main, R.id.message);
        assertEquals(VerificationCodeLoginActivity.class.getName(), Waits.nextStarted());
        select(main, R.id.me);
        assertEquals(VerificationCodeLoginActivity.class.getName(), Waits.nextStarted());
        // The redirects to login do not change the tab shown, so the course tab stays visible.
        assertTrue(shown(main) instanceof MainTypeFragment);
        select(main, R.id.home);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ask.isShowing());
        ask.getContentView().findViewById(R.id.btn_negative).performClick();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The newest popup is fetched again for the second back press instead of reusing the first
        // one.
        ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ask.getContentView().findViewById(R.id.btn_positive).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aScreenOpenedOverTheMainScreenStillHasTheProfile() {
        Sessions.signIn("13910000004");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        select(screen.get(), R.id.me);
        // A non-empty recommendation code means the profile has loaded before invite is tapped.
        Waits.until("the profile", () -> !UserUtils.getRecCode().isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.get().findViewById(R.id.tvInvite).performClick();
        screen.pause(); // the poster screen covers the main screen
        // The poster screen is built from the intent the invite tap started.
        ShareActivity poster = Robolectric.buildActivity(ShareActivity.class, Waits.started()).setup().get();
        assertEquals("用户0004", Waits.text(poster, R.id.tv_name));
    }
}
