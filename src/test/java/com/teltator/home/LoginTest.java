/*
 * Walks the SMS-code login on VerificationCodeLoginActivity. An empty phone, a short phone and a
 * missing code each put a message in tv_tips. A requested code starts the countdown, a wrong code
 * is refused by the server, and the code the server recorded logs the user in as user "1". A new
 * MainActivity then shows four message categories with a badge of 6 on the bottom bar, and the
 * profile name and tvBuiness on the me tab.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.main.MainActivity;

import q.rorbin.badgeview.QBadgeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-in with phone and SMS code, after which the messages (with their unread badge) and me tabs open. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800138000";

    /**
     * Depth-first search that returns the view itself if it is a QBadgeView, otherwise the first
     * match among its descendants, or null. A view that is not a ViewGroup ends the search at
     * once.
     */
    static QBadgeView badge(View view) {
        if (view instanceof QBadgeView) {
            return (QBadgeView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            QBadgeView found = badge(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void signInWithPhoneAndCodeOpensMessagesAndMe() {
        VerificationCodeLoginActivity login = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone_num);
        EditText code = login.findViewById(R.id.et_verification_code);
        TextView getCode = login.findViewById(R.id.tv_get_verification_code);
        TextView tips = login.findViewById(R.id.tv_tips);

        getCode.performClick();
        assertEquals("请输入手机号", tips.getText().toString());
        // A seven-digit number fails the phone format check.
        phone.setText("1380013");
        getCode.performClick();
        assertEquals("请输入正确的手机号", tips.getText().toString());
        phone.setText(PHONE);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入验证码", tips.getText().toString());

        getCode.performClick();
        // The button is disabled while the resend countdown runs.
        Waits.until("the code to be sent", () -> !getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        String sent = TestApp.server.lastCode(PHONE);
        // The wrong code is chosen to differ from the sent one: "1111" if "0000" was sent,
        // otherwise "0000".
        code.setText(sent.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.tv_login).performClick();
        Waits.until("the server's refusal", () -> tips.getText().toString().equals("验证码错误"));
        assertFalse(AccountHelper.isLoggedIn());

        code.setText(sent);
        login.findViewById(R.id.tv_login).performClick();
        Waits.until("the login", login::isFinishing);
        assertTrue(AccountHelper.isLoggedIn());
        // The server assigns this phone user id "1".
        assertEquals("1", UserUtils.getUserId());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.message);
        Waits.until("the message categories", () -> {
            // The list is looked up again on each poll, and null is allowed, because the tab's
            // view may not exist yet.
            RecyclerView list = main.findViewById(R.id.recycle_message);
            return list != null && list.isShown() && list.getAdapter().getItemCount() == 4;
        });
        // The badge is found by walking the bottom bar's view tree.
        assertEquals(6, badge(nav).getBadgeNumber());
        nav.setSelectedItemId(R.id.me);
        Waits.until("the profile", () -> {
            TextView name = main.findViewById(R.id.tvLoginName);
            return name != null && name.isShown() && name.getText().toString().equals("快乐学习家");
        });
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvBuiness).getVisibility());
    }
}
