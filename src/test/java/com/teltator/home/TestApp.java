package com.teltator.home;

import android.os.SystemClock;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltator.home.base.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowSystemClock;

import stubserver.StubServer;

/**
 * Test application: starts the stand-in server once on a free local port and points the app's
 * server setting at it before the app starts. After each test it resets the static state that
 * Robolectric keeps between tests (ARouter, ButterKnife's click debounce). The clock starts again
 * with each test while ClickThrottle keeps the time of the last tap: each test starts once the
 * throttle's interval has passed since the end of the last.
 */
public class TestApp extends BaseApplication implements TestLifecycleApplication {
    static StubServer server;
    private static long lastTestEnd;

    @Override
    public void onCreate() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("server.url", server.url());
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(lastTestEnd + 500));
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        lastTestEnd = SystemClock.elapsedRealtime();
        try {
            // A ButterKnife click turns clicks off until the main looper runs its re-enable, which a
            // test that ends right after a click never lets happen.
            Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
