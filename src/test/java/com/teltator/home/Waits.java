package com.teltator.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waiting for work on real threads (RxJava io, the server), running the main looper meanwhile. */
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
}
