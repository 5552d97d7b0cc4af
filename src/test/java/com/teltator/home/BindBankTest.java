/*
 * Robolectric test that opens binding from the account screen and walks the form's checks in
 * order: card number, phone, phone format and verification code. It binds with the code the server
 * recorded, then checks that the account screen shows the new card when it comes back. It reuses
 * AccountTest's helpers on the account for its own phone number.
 */
package com.teltator.home;

import static com.teltator.home.Waits.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.teltator.home.mvp.account.AccountActivity;
import com.teltator.home.mvp.bind_bank.BindBankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Binding a bank card from the account screen. */
@RunWith(RobolectricTestRunner.class)
public class BindBankTest {
    /**
     * A number that AccountTest's own tests don't use, so the card bound here leaves the accounts
     * they check unchanged.
     */
    private static final String PHONE = "13911000005";

    @Test
    public void theRightCodeBindsTheCardAndTheAccountShowsIt() {
        ActivityController<AccountActivity> account = AccountTest.openAccount(PHONE);
        BindBankActivity bind = Robolectric.buildActivity(BindBankActivity.class,
                AccountTest.tap(account.get(), R.id.rl_bind_card, BindBankActivity.class)).setup().get();
        bind.findViewById(R.id.button_convert_sure).performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_bank_number, "6222 0212 3456 7890");
        type(bind, R.id.et_bank_person_name, "王芳");
        type(bind, R.id.et_idcard_number, "110101199001011234");
        type(bind, R.id.et_bank_name, "工商银行");
        bind.findViewById(R.id.button_convert_sure).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // Seven digits is too short for a phone number, so the code request is refused and the
        // button stays enabled.
        type(bind, R.id.et_bank_phone, "1391100");
        bind.findViewById(R.id.tv_bank_get_verification_code).performClick();
        Waits.until("the refusal", () -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.findViewById(R.id.tv_bank_get_verification_code).isEnabled());
        type(bind, R.id.et_bank_phone, PHONE);
        bind.findViewById(R.id.tv_bank_get_verification_code).performClick();
        // The button disables itself while its countdown runs, so a disabled button means the
        // request was accepted.
        Waits.until("the countdown", () -> !bind.findViewById(R.id.tv_bank_get_verification_code).isEnabled());
        assertTrue(text(bind, R.id.tv_bank_get_verification_code).endsWith("秒后重新获取"));

        // Reads the code recorded for this phone. The wrong code is then whichever of 0000 and
        // 1111 differs from it.
        String code = TestApp.server.lastCode(PHONE);
        type(bind, R.id.et_bank_verify_code, code.equals("0000") ? "1111" : "0000");
        bind.findViewById(R.id.button_convert_sure).performClick();
        Waits.until("the server's error", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the screen open for another try.
        assertFalse(bind.isFinishing());
        type(bind, R.id.et_bank_verify_code, code);
        bind.findViewById(R.id.button_convert_sure).performClick();
        Waits.until("the binding", bind::isFinishing);
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());

        // Takes the account screen back through restart to resume, as when returning from binding,
        // so its resume hooks can reload the card.
        account.pause().stop().restart().start().resume();
        Waits.until("the bound card", () -> text(account.get(), R.id.tv_card_info).equals("工商银行 **** 7890"));
        // Verification is still missing, so withdrawal now gives a toast about verification
        // instead of the card. The click repeats until the reloaded account gives that answer.
        Waits.until("withdrawal asking for verification", () -> {
            account.get().findViewById(R.id.rl_account_withdraw).performClick();
            return "请先完成实名认证".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    private static void type(BindBankActivity bind, int field, String text) {
        ((EditText) bind.findViewById(field)).setText(text);
    }
}
