package com.teltator.home;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltator.home.base.BaseApplication;
import com.teltator.home.common.util.ClickThrottle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

import stubserver.StubServer;

/**
 * Test application: starts the stand-in server once on a free local port and points the app's
 * server setting at it before the app starts. After each test it resets the static state that
 * Robolectric keeps between tests (ARouter, the click throttle, ButterKnife's
 * click debounce).
 */
public class TestApp extends BaseApplication implements TestLifecycleApplication {
    static StubServer server;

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
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        try {
            Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000);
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
