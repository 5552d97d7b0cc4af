package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.UserInfoBean;
import com.teltator.home.mvp.about.AboutActivity;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.token_lose.TokenLoseActivity;
import com.teltator.home.network.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Issue 5, jobs 1 and 5: token loss, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The next started screen of that class (others started before it are passed over), or null. */
    static Intent started(Class<? extends Activity> screen) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(screen.getName())));
        return next;
    }

    /** The me tab of a new main screen, signed in as phone. */
    static MainActivity meTab(String phone) {
        Sessions.signIn(phone);
        UserUtils.saveMobileNumber(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.me);
        Waits.idle();
        return main;
    }

    /** Taps a throttled view as a user does, more than the throttle's interval after the last tap. */
    static void tap(Activity screen, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
        Waits.idle();
    }

    private static String userIdOf(String phone) {
        RetrofitClient.getInstance().apiService.getVerifyCode(phone).blockingFirst();
        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("code", TestApp.server.lastCode(phone));
        return JSON.parseObject(RetrofitClient.getInstance().apiService.login(body).blockingFirst().getData(),
                UserInfoBean.class).getUserId();
    }

    @Test
    public void aLostTokenOpensTheTokenLoseScreenWhoseButtonLogsOut() {
        Sessions.signIn("13905000001");
        UserUtils.setToken("0123456789abcdef0123456789abcdef");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.me);
        Intent[] lose = new Intent[1];
        Waits.until("the token-lose screen", () -> (lose[0] = started(TokenLoseActivity.class)) != null);

        TokenLoseActivity screen = Robolectric.buildActivity(TokenLoseActivity.class, lose[0]).setup().get();
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.bt_sure).performClick();
        Waits.until("the logout", screen::isFinishing);
        assertEquals("out", started(VerificationCodeLoginActivity.class).getStringExtra("from"));
        assertFalse(AccountHelper.isLoggedIn());
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        MainActivity main = meTab("13905000005");
        tap(main, R.id.tvAbout);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started(AboutActivity.class)).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title_text)).getText().toString());
        assertEquals("课程之家", ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("版本 1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
