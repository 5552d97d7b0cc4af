/*
 * Takes a user through both steps of real-name verification, starting from the account screen and
 * ending back there with the new status. pick fakes the system image picker: it clicks a photo
 * slot, confirms a GET_CONTENT request was started for a result, registers a few bytes under a
 * content URI, and hands that URI back as the result. Step one checks that both ID photos are
 * needed before moving on, and that deleting one clears it again. Step two sends the SMS code and
 * checks that a wrong code is refused and the right one finishes. The account screen is then
 * cycled through its lifecycle so it shows the verified status.
 */
package com.teltator.home;

import static com.teltator.home.Waits.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.teltator.home.mvp.account.AccountActivity;
import com.teltator.home.mvp.certification.CertificationFristActivity;
import com.teltator.home.mvp.certification_two.CertificationTwoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/** Real-name verification from the account screen, both steps. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * The same number signs in, is typed into step two, and is used to look up the code the test
     * server sent.
     */
    private static final String PHONE = "13911000006";

    /** Taps the photo, and answers the picker it opens with a picked image. */
    private static void pick(CertificationFristActivity step, int photo, String name) {
        step.findViewById(photo).performClick();
        Intent picker = shadowOf(step).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The name makes each picked image a distinct URI, so a later pick for the same slot is a
        // new image.
        Uri image = Uri.parse("content://com.teltator.home.test.picker/image/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image,
                new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3}));
        // Replays the picker's answer into the activity as if the user had chosen the image.
        shadowOf(step).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void bothPhotosAndThePhoneCodeVerifyTheUser() {
        ActivityController<AccountActivity> account = AccountTest.openAccount(PHONE);
        assertEquals("未认证", text(account.get(), R.id.tv_account_verify_status));
        CertificationFristActivity step = Robolectric.buildActivity(CertificationFristActivity.class,
                AccountTest.tap(account.get(), R.id.rl_account_verify, CertificationFristActivity.class)).setup().get();
        pick(step, R.id.iv_id_card_back, "1");
        step.findViewById(R.id.tv_card_next).performClick();
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        pick(step, R.id.iv_id_card_front, "2");
        assertEquals(View.VISIBLE, step.findViewById(R.id.iv_delete_front).getVisibility());
        // Deleting the back photo hides its delete button; the next try must fail again because
        // only the front is left.
        step.findViewById(R.id.iv_delete_back).performClick();
        assertEquals(View.GONE, step.findViewById(R.id.iv_delete_back).getVisibility());
        // Resetting the toasts makes sure the check that follows sees a new refusal and not the
        // earlier one.
        ShadowToast.reset();
        step.findViewById(R.id.tv_card_next).performClick();
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        pick(step, R.id.iv_id_card_back, "3");

        step.findViewById(R.id.tv_card_next).performClick();
        // Step one finishes after a successful upload, and it hands step two a non-empty authId.
        Waits.until("the submission", step::isFinishing);
        Intent next = shadowOf(step).getNextStartedActivity();
        assertEquals(CertificationTwoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("authId").length() > 0);

        CertificationTwoActivity two = Robolectric.buildActivity(CertificationTwoActivity.class, next).setup().get();
        EditText phone = two.findViewById(R.id.edit_phone);
        phone.setText(PHONE);
        two.findViewById(R.id.tv_get_verification_code).performClick();
        // The code button is disabled while its countdown runs, which shows that the code request
        // was sent.
        Waits.until("the countdown", () -> !two.findViewById(R.id.tv_get_verification_code).isEnabled());
        String code = TestApp.server.lastCode(PHONE);
        ((EditText) two.findViewById(R.id.edit_verification_code)).setText(code.equals("0000") ? "1111" : "0000");
        two.findViewById(R.id.tv_card_save).performClick();
        Waits.until("the server's error", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves step two open so the user can try again.
        assertFalse(two.isFinishing());
        ((EditText) two.findViewById(R.id.edit_verification_code)).setText(code);
        two.findViewById(R.id.tv_card_save).performClick();
        Waits.until("the verification", two::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());

        // Cycling the existing account screen through stop and restart makes it load the status
        // again, which should now read verified.
        account.pause().stop().restart().start().resume();
        Waits.until("the verified account", () -> text(account.get(), R.id.tv_account_verify_status).equals("已认证"));
    }
}
