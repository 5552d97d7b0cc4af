/*
 * Signs a phone number in through the SMS login screen, then opens an offline event's details by
 * id and enrolls in it twice. The event's title and its HTML description, which the WebView loads
 * as data, come from the test server. The first tap on the join button enrolls; the second, for
 * the same phone, gets the already-enrolled message.
 */
package com.teltator.home;

import static com.teltator.home.Waits.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.off_line.CourseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {
    private static final String PHONE = "13512340071";

    @Test
    public void showsTheEventAndEnrollsOncePerPhone() {
        // Logs in through the real screen: it requests a code, reads it back from the test server,
        // and submits it, so the session is set up the way the app itself sets it.
        VerificationCodeLoginActivity login = Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(PHONE);
        login.findViewById(R.id.tv_get_verification_code).performClick();
        Waits.until("the sms code", () -> TestApp.server.lastCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.et_verification_code)).setText(TestApp.server.lastCode(PHONE));
        login.findViewById(R.id.tv_login).performClick();
        Waits.until("the login", login::isFinishing);
        assertEquals(PHONE, UserUtils.getMobileNumber());

        CourseDetailsActivity details = open("10072");
        TextView title = details.findViewById(R.id.tv_title_text);
        Waits.until("the event", () -> title.getText().length() > 0);
        assertEquals("寒假学习规划讲座", title.getText().toString());
        assertEquals("名师带你制定寒假学习计划",
                shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);

        assertEquals("报名成功", toastAfter(() -> details.findViewById(R.id.button_course_join).performClick()));
        // The same phone joining again is refused by message rather than enrolled a second time.
        assertEquals("您已报名该活动", toastAfter(() -> details.findViewById(R.id.button_course_join).performClick()));
    }

    /**
     * Builds an explicit intent whose "id" string extra selects the event to load.
     */
    private static CourseDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
    }

}
