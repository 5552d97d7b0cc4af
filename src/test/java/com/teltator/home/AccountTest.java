/*
 * Robolectric tests that sign in a test account, open the account screen through the me tab's row
 * and check the texts it shows. They then follow each row to the screen it starts. Two phone
 * numbers select two account states: one with a balance, a bound card and verification, and one
 * with none. BindBankTest reuses openAccount and tap to work on the same screen.
 */
package com.teltator.home;

import static com.teltator.home.Waits.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.teltator.home.mvp.account.AccountActivity;
import com.teltator.home.mvp.bank.BankInfoActivity;
import com.teltator.home.mvp.bind_bank.BindBankActivity;
import com.teltator.home.mvp.certification.CertificationFristActivity;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.money_record.MoneyInRecordActivity;
import com.teltator.home.mvp.with_drawal.WithDrawalActivity;
import com.teltator.home.mvp.with_drawal_record.WithDrawalRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The account screen from the me tab, its rows, and the bank info screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Signs the phone in, opens the me tab and taps its account row: the account screen, loaded. */
    static ActivityController<AccountActivity> openAccount(String phone) {
        Sessions.signIn(phone);
        MainActivity main = Waits.meTab();
        Waits.until("the me tab", () -> main.findViewById(R.id.tvCheckCount) != null);
        // Clears intents started earlier, for example by sign-in or the main screen, so the next
        // intent read is the one from the click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.tvCheckCount).performClick();
        // Under Robolectric the click only records an intent, so the account activity is built by
        // hand from it below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen starts loading at once. The wait
        // below polls until all three texts are filled.
        ActivityController<AccountActivity> account = Robolectric.buildActivity(AccountActivity.class, intent).setup();
        Waits.until("the account", () -> text(account.get(), R.id.tv_account_verify_status).length() > 0
                && text(account.get(), R.id.tv_card_info).length() > 0
                && text(account.get(), R.id.tv_account_balance).length() > 0);
        return account;
    }

    /** The row's tap opens that screen; returns its intent. */
    static Intent tap(Activity activity, int row, Class<?> opens) {
        activity.findViewById(row).performClick();
        // If the tap started nothing, next is null and the test fails on the line after.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void accountShowsBalanceCardAndVerificationAndItsRowsOpen() {
        AccountActivity account = openAccount("13911000001").get();
        assertEquals("386.20", text(account, R.id.tv_account_balance));
        assertEquals("累计收入 44.40 元", text(account, R.id.tv_account_take_in));
        assertEquals("招商银行 **** 5678", text(account, R.id.tv_card_info));
        assertEquals("已认证", text(account, R.id.tv_account_verify_status));

        tap(account, R.id.rl_account_withdraw, WithDrawalActivity.class);
        tap(account, R.id.rl_account_list, MoneyInRecordActivity.class);
        tap(account, R.id.rl_account_record, WithDrawalRecordActivity.class);
        tap(account, R.id.rl_account_verify, CertificationFristActivity.class);
        // Only the bank row's intent is kept, so that the bank info screen can be built from it.
        Intent bank = tap(account, R.id.rl_bind_card, BankInfoActivity.class);

        BankInfoActivity info = Robolectric.buildActivity(BankInfoActivity.class, bank).setup().get();
        assertEquals("招商银行", text(info, R.id.tv_bank_info_name));
        // The card number is split over two views: a masked prefix and the last four digits.
        assertEquals("6225 **** **** ", text(info, R.id.tv_bank_info_first));
        assertEquals("5678", text(info, R.id.tv_bank_info_end));
        tap(info, R.id.tv_bank_info_change, BindBankActivity.class);
    }

    @Test
    public void withoutACardTheAccountRefusesWithdrawalAndOffersBinding() {
        AccountActivity account = openAccount("13911000002").get();
        assertEquals("0.00", text(account, R.id.tv_account_balance));
        assertEquals("未绑定", text(account, R.id.tv_card_info));
        assertEquals("未认证", text(account, R.id.tv_account_verify_status));
        // Without a card, the withdrawal row shows a toast instead of opening a screen. The bind
        // row then leads straight to binding rather than to bank info.
        account.findViewById(R.id.rl_account_withdraw).performClick();
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
        tap(account, R.id.rl_bind_card, BindBankActivity.class);
    }
}
