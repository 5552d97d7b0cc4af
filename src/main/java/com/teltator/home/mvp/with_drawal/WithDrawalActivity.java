/*
 * Shows the bound card, the holder and the balance from the passed WithdrawInfoBean, and checks
 * the typed amount before asking the presenter to withdraw. The input filter caps typing at the
 * balance, and the click handler checks again with exact decimals. Success moves on to the
 * confirmation screen.
 */
package com.teltator.home.mvp.with_drawal;

import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.common.util.DecimalInputFilter;
import com.teltator.home.entity.WithdrawInfoBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.math.BigDecimal;

/**
 * Withdraws to the bound card (extra "data", the account's WithdrawInfoBean). The amount takes at
 * most two decimals and no more than the balance; "all" fills the whole balance.
 */
public class WithDrawalActivity extends BaseActivity<WithdrawlPresenter> implements WithdrawalView {
    MyTitleBar titleBar;
    Button buttonWithdrawal;
    TextView tvWithdrawlBank;
    TextView tvWithdrawlName;
    TextView tvWithdrawlBalance;
    TextView tvWithdrawlAll;
    TextView tvWithdrawlTip;
    EditText etWithdrawlNumber;
    TextView tvMoneySymbol;

    private WithdrawInfoBean withdrawInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_drawal;
    }

    @Override
    public WithdrawlPresenter createPresenter() {
        return new WithdrawlPresenter(new WithdrawlModel(), this);
    }

    @Override
    public void initData() {
        // The extra must be present, since each field below is read from it.
        withdrawInfo = (WithdrawInfoBean) getIntent().getSerializableExtra("data");
        String number = withdrawInfo.getBankCardNum();
        tvWithdrawlBank.setText(getString(R.string.withdraw_bank, withdrawInfo.getBankName(),
                number.substring(number.length() - 4)));
        tvWithdrawlName.setText(getString(R.string.withdraw_name, withdrawInfo.getAccountName()));
        tvWithdrawlBalance.setText(getString(R.string.withdraw_balance, withdrawInfo.getAccountBalance()));
        etWithdrawlNumber.setFilters(new InputFilter[]{
                new DecimalInputFilter(Double.parseDouble(withdrawInfo.getAccountBalance()), 2)});
    }

    @Override
    public void initListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        tvWithdrawlAll.setOnClickListener(v -> etWithdrawlNumber.setText(withdrawInfo.getAccountBalance()));
        buttonWithdrawal.setOnClickListener(v -> {
            String amount = etWithdrawlNumber.getText().toString().trim();
            // A lone point would make BigDecimal throw, so it counts as no amount.
            if (amount.isEmpty() || amount.equals(".")) {
                ToastUtils.show(getString(R.string.withdraw_amount_hint));
            } else if (new BigDecimal(amount).compareTo(new BigDecimal(withdrawInfo.getAccountBalance())) > 0) {
                ToastUtils.show(getString(R.string.withdraw_over_balance));
            } else {
                getPresenter().withdraw(withdrawInfo.getAccountBalance(), amount, withdrawInfo.getBankId());
            }
        });
    }

    @Override
    public void showWithdrawSuccess() {
        openActivity(WithDrawalSureActivity.class);
        // Finished so that going back from the confirmation skips this form.
        finish();
    }
}
