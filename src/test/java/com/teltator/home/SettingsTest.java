/*
 * Walks through the account screens reached from the me tab: losing the token, the settings page,
 * binding a new phone, and the about page. Each test signs a distinct phone in, opens the me tab
 * with Waits.meTab, and moves between screens by tapping, then building the next activity from the
 * intent that started picks out of the application's queue. tap advances the system clock a second
 * before each click and idles afterwards so that work posted by the click runs. Checks that depend
 * on server replies wait instead of asserting at once.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.mvp.about.AboutActivity;
import com.teltator.home.mvp.bind_phone.BindPhoneActivity;
import com.teltator.home.mvp.feed_back.BackingActivity;
import com.teltator.home.mvp.bind_phone.BindPhoneTwoActivity;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.setting.SettingActivity;
import com.teltator.home.mvp.token_lose.TokenLoseActivity;
import com.teltator.home.network.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Token loss, settings, binding a new phone, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The next started screen of that class (others started before it are passed over), or null. */
    static Intent started(Class<? extends Activity> screen) {
        // Drains the started-activity queue until it finds an intent for the named class. Intents
        // with no component, and those for other screens, are consumed and lost, so calls must
        // follow the order in which screens start. Returns null once the queue is empty.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(screen.getName())));
        return next;
    }

    /** Taps a throttled view as a user does, more than the throttle's interval after the last tap. */
    static void tap(Activity screen, int id) {
        // Advancing the clock by one second puts this click more than the throttle's interval
        // after the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
        Waits.idle();
    }

    @Test
    public void aLostTokenOpensTheTokenLoseScreenWhoseButtonLogsOut() {
        Sessions.signIn("13905000001");
        // Replaces the token from sign-in with a different value, so the me tab's requests carry a
        // token the server never issued.
        UserUtils.setToken("0123456789abcdef0123456789abcdef");
        MainActivity main = Waits.meTab();
        // A one-slot array lets the lambda hand the found intent out, because locals captured by a
        // lambda must be effectively final.
        Intent[] lose = new Intent[1];
        Waits.until("the token-lose screen", () -> (lose[0] = started(TokenLoseActivity.class)) != null);

        TokenLoseActivity screen = Robolectric.buildActivity(TokenLoseActivity.class, lose[0]).setup().get();
        // onKeyDown returns true and the screen keeps running, so back is swallowed and the
        // confirm button is the only way out.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.bt_sure).performClick();
        Waits.until("the logout", screen::isFinishing);
        // The login screen receives from=out, the same marker the settings logout passes.
        assertEquals("out", started(VerificationCodeLoginActivity.class).getStringExtra("from"));
        assertFalse(AccountHelper.isLoggedIn());
    }

    @Test
    public void settingsShowThePhoneClearTheCacheAndLogOut() throws IOException {
        Sessions.signIn("13905000002");
        MainActivity main = Waits.meTab();
        String token = UserUtils.getToken();
        // Writes a 4096-byte file into the cache directory so the cache size shown before clearing
        // is not "0K".
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "cached.bin"))) {
            out.write(new byte[4096]);
        }
        tap(main, R.id.tvSetting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup().get();
        // The phone is masked: the first three and last four digits stay, and the middle four show
        // as stars.
        assertEquals("139****0002", ((TextView) settings.findViewById(R.id.tv_setting_phone)).getText().toString());
        TextView cache = settings.findViewById(R.id.tv_setting_rom);
        assertNotEquals("0K", cache.getText().toString());
        tap(settings, R.id.rl_setting_clear);
        assertEquals("0K", cache.getText().toString());
        assertFalse(new File(main.getCacheDir(), "cached.bin").exists());
        // A second clear with nothing cached shows a toast instead.
        tap(settings, R.id.rl_setting_clear);
        assertEquals("暂时没有产生缓存", ShadowToast.getTextOfLatestToast());

        tap(settings, R.id.rl_feedback);
        assertNotNull(started(BackingActivity.class));

        // Five taps on the content area, each a second apart through tap, reveal the channel and
        // version toast.
        for (int i = 0; i < 5; i++) {
            tap(settings, R.id.ll_content);
        }
        assertEquals("渠道:official版本:1.0.0", ShadowToast.getTextOfLatestToast());

        tap(settings, R.id.button_logout);
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定退出登录？", ((TextView) ask.getContentView().findViewById(R.id.tv_title)).getText().toString());
        // Declining the confirm popup closes it and keeps the account signed in.
        ask.getContentView().findViewById(R.id.btn_no).performClick();
        assertFalse(ask.isShowing());
        assertTrue(AccountHelper.isLoggedIn());
        tap(settings, R.id.button_logout);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok).performClick();
        Intent[] login = new Intent[1];
        Waits.until("the login screen", () -> (login[0] = started(VerificationCodeLoginActivity.class)) != null);
        assertEquals("out", login[0].getStringExtra("from"));
        assertFalse(AccountHelper.isLoggedIn());
        // Putting the old token back shows the logout ended it on the server, since a request with
        // it gets code 401.
        UserUtils.setToken(token);
        assertEquals(401, RetrofitClient.getInstance().apiService.getUserInfo("").blockingFirst().getCode());
    }

    @Test
    public void bindingANewPhoneMovesTheAccountToIt() {
        // The two phones differ only in their last digits, and each is used by this test alone.
        String oldPhone = "13905000003", newPhone = "13905000033";
        Sessions.signIn(oldPhone);
        MainActivity main = Waits.meTab();
        String userId = UserUtils.getUserId();
        tap(main, R.id.tvSetting);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup();
        tap(settings.get(), R.id.rl_setting_phone);
        BindPhoneActivity one = Robolectric.buildActivity(BindPhoneActivity.class, started(BindPhoneActivity.class)).setup().get();
        one.findViewById(R.id.button_bind).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.etPhoneNum)).setText("1390500");
        // A seven-digit number is rejected with the wrong-number message.
        one.findViewById(R.id.button_bind).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.etPhoneNum)).setText(newPhone);
        one.findViewById(R.id.button_bind).performClick();

        BindPhoneTwoActivity two = Robolectric.buildActivity(BindPhoneTwoActivity.class, started(BindPhoneTwoActivity.class)).setup().get();
        TextView getCode = two.findViewById(R.id.tvGetVerificationCode);
        getCode.performClick();
        // The get-code button disables itself once the code is sent, and only then does the server
        // hold a code for the new phone.
        Waits.until("the code to be sent", () -> !getCode.isEnabled());
        String code = TestApp.server.lastCode(newPhone);
        EditText codeInput = two.findViewById(R.id.etVerificationCode);
        // Types a code that surely differs from the real one: "1111" when the real code is "0000",
        // otherwise "0000".
        codeInput.setText(code.equals("0000") ? "1111" : "0000");
        two.findViewById(R.id.button_bind_sure).performClick();
        // The server, not the screen, refuses the wrong code, so the test waits for its message.
        Waits.until("the server's refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        codeInput.setText(code);
        two.findViewById(R.id.button_bind_sure).performClick();
        Waits.until("the binding", two::isFinishing);

        // Pausing and resuming the settings screen makes it show the stored phone again, which
        // should now be the new one.
        settings.pause().resume();
        assertEquals("139****0033", ((TextView) settings.get().findViewById(R.id.tv_setting_phone)).getText().toString());
        // The new phone now signs in to the same user id, while the old phone signs in to a
        // different account.
        assertEquals(userId, Sessions.signIn(newPhone));
        assertNotEquals(userId, Sessions.signIn(oldPhone));
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        Sessions.signIn("13905000005");
        MainActivity main = Waits.meTab();
        tap(main, R.id.tvAbout);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started(AboutActivity.class)).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title_text)).getText().toString());
        assertEquals("课程之家", ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("版本 1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
