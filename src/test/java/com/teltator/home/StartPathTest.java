package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teltator.home.guide.GuideOriginatorActivity;
import com.teltator.home.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void splashOpensThePrivacyGateAfterASecond() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.until("the privacy gate to open", () -> splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideOriginatorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
