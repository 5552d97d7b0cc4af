package com.teltator.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.mvp.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waiting for work on real threads (RxJava io, the server), running the main looper meanwhile; and
 * the steps the tests share: a drag, the me tab, the screens started, the texts and toasts shown.
 */
final class Waits {
    private Waits() {
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A finger dragged down (a pull to refresh) or up (a pull to load more) the whole height of the
     * view and lifted, a second after whatever went before, then a second for the view to settle.
     */
    static void drag(View view, boolean down) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = view.getWidth() / 2f, from = down ? 1 : view.getHeight() - 1, to = down ? view.getHeight() - 1 : 1;
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step <= 21; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float y = from + (to - from) * Math.min(step, 20) / 20;
            MotionEvent event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A new main screen showing its me tab. */
    static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.me);
        idle();
        return main;
    }

    /** Opens the me tab as the signed-in user, taps a view once the profile is loaded and starts the screen it asks for. */
    static <T extends Activity> T openFromMeTab(int view, Class<T> screen) {
        MainActivity main = meTab();
        until("the profile", () -> !UserUtils.getRecCode().isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(view).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The next screen started, past the system's permission requests, or null. */
    static Intent started() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The class name of the next screen started, past the system's permission requests, or null. */
    static String nextStarted() {
        Intent next = started();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the toast that the action shows. */
    static String toastAfter(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        until("a toast", () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list dragged up to its end and on, as a user pulls up to load more. */
    static void dragToEnd(View layout, View list) {
        for (int drags = 0; drags < 5 && list.canScrollVertically(1); drags++) {
            drag(layout, false);
        }
        drag(layout, false);
    }
}
