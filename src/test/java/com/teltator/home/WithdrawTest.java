/*
 * Walks one withdrawal from the account screen to the end. It checks the starting balance and the
 * form's bank, holder and available-balance texts, then the amount field's input rules. After
 * submitting, it checks the confirmation screen, the refreshed balance and the newest record read
 * back through the app's own API client. The account controller is kept so that the same activity
 * can be cycled back to the foreground and read again.
 */
package com.teltator.home;

import static com.teltator.home.Waits.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.teltator.home.entity.WithDrawalRecordBean;
import com.teltator.home.entity.WithdrawOutBean;
import com.teltator.home.mvp.account.AccountActivity;
import com.teltator.home.mvp.with_drawal.WithDrawalActivity;
import com.teltator.home.mvp.with_drawal.WithDrawalSureActivity;
import com.teltator.home.network.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing from the account screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void aValidWithdrawalTakesTheAmountOffTheBalanceAndWritesARecord() {
        ActivityController<AccountActivity> account = AccountTest.openAccount("13911000003");
        assertEquals("100.00", text(account.get(), R.id.tv_account_balance));
        Intent intent = AccountTest.tap(account.get(), R.id.rl_account_withdraw, WithDrawalActivity.class);
        WithDrawalActivity withdraw = Robolectric.buildActivity(WithDrawalActivity.class, intent).setup().get();
        assertEquals("到账银行卡：中国银行(尾号9876)", text(withdraw, R.id.tvWithdrawlBank));
        assertEquals("持卡人：张华", text(withdraw, R.id.tvWithdrawlName));
        assertEquals("可提现余额 100.00 元", text(withdraw, R.id.tvWithdrawlBalance));

        EditText amount = withdraw.findViewById(R.id.etWithdrawlNumber);
        // The first submit comes before any input, so it exercises the empty-amount message.
        withdraw.findViewById(R.id.buttonWithdrawal).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // The withdraw-all link fills in the whole available balance, in the same two-decimal form
        // as the balance text.
        withdraw.findViewById(R.id.tvWithdrawlAll).performClick();
        assertEquals("100.00", amount.getText().toString());
        amount.setText("");
        // Characters are appended one at a time so the field's input rules see each keystroke; the
        // last 0 of 1000 is refused and 100 remains.
        for (char c : "1000".toCharArray()) amount.append(String.valueOf(c));
        assertEquals("100", amount.getText().toString());
        // A value over 100 set in one go leaves the field empty rather than trimmed.
        amount.setText("100.5");
        assertEquals("", amount.getText().toString());
        // A leading decimal point is accepted as typed.
        for (char c : ".5".toCharArray()) amount.append(String.valueOf(c));
        assertEquals(".5", amount.getText().toString());
        amount.setText("12");
        // An edit inside the text goes through the same rules: 12 replaced by 9 reads 9.
        amount.getText().replace(0, 2, "9");
        assertEquals("9", amount.getText().toString());
        amount.setText("");
        // A third decimal is refused, so typing 30.555 keeps 30.55.
        for (char c : "30.555".toCharArray()) amount.append(String.valueOf(c));
        assertEquals("30.55", amount.getText().toString());

        withdraw.findViewById(R.id.buttonWithdrawal).performClick();
        // The form finishes after a successful submit, and the confirmation screen it started is
        // read from its shadow.
        Waits.until("the withdrawal", withdraw::isFinishing);
        Intent done = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(WithDrawalSureActivity.class.getName(), done.getComponent().getClassName());
        WithDrawalSureActivity sure = Robolectric.buildActivity(WithDrawalSureActivity.class, done).setup().get();
        sure.findViewById(R.id.buttonWithdrawalFinish).performClick();
        assertTrue(sure.isFinishing());

        // Cycling the kept controller from pause through to resume makes the account screen show
        // its data again; 100.00 minus 30.55 gives the expected 69.45.
        account.pause().stop().restart().start().resume();
        Waits.until("the new balance", () -> text(account.get(), R.id.tv_account_balance).equals("69.45"));
        // Reads page 0 with size 10 through the same Retrofit service and parses getData as a
        // WithdrawOutBean. Its first entry must be the new request, with its card tail, amount and
        // status.
        WithDrawalRecordBean record = JSON.parseObject(RetrofitClient.getInstance().apiService
                .getWithdrawInfoList("0", "10", "").blockingFirst().getData(), WithdrawOutBean.class).getContent().get(0);
        assertEquals("9876 30.55 审核中", record.getBankCardNum() + " " + record.getApplyAmount() + " " + record.getAuditStatus());
    }
}
