/*
 * Drives the account screen through AccountPresenter. refreshData makes three separate requests
 * (assets, bank info, withdraw info), and the presenter answers them through showAssets,
 * showBankInfo and showWithdrawInfo in whatever order the replies arrive. The last two keep their
 * replies in fields. The card row and the withdraw row read those fields on tap, so a tap before
 * the matching reply sees null.
 */
package com.teltator.home.mvp.account;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltator.home.R;
import com.teltator.home.entity.BankInfoBean;
import com.teltator.home.entity.UserAssetsBean;
import com.teltator.home.entity.WithdrawInfoBean;
import com.teltator.home.mvp.bank.BankInfoActivity;
import com.teltator.home.mvp.bind_bank.BindBankActivity;
import com.teltator.home.mvp.certification.CertificationFristActivity;
import com.teltator.home.mvp.money_record.MoneyInRecordActivity;
import com.teltator.home.mvp.with_drawal.WithDrawalActivity;
import com.teltator.home.mvp.with_drawal_record.WithDrawalRecordActivity;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

/**
 * My account: balance, total income, the bound card and the verification state, each from its own
 * reply; loaded whenever the screen is shown. The rows open withdrawal, the income and withdrawal
 * records, the card (its info when bound, binding when not) and the verification.
 */
@Route(path = "/android/myAccount")
public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountView {
    MyTitleBar titleBar;
    TextView tvAccountBalance;
    TextView tvAccountTakeIn;
    RelativeLayout rlAccountWithdraw;
    RelativeLayout rlAccountList;
    RelativeLayout rlAccountRecord;
    RelativeLayout rlBindCard;
    TextView tvAccountVerifyStatus;
    TextView tvCardInfo;
    RelativeLayout rlAccountVerify;

    /**
     * Null both before its reply arrives and when no card is bound; in either case the card row
     * opens binding.
     */
    private BankInfoBean bankInfo;
    /**
     * Null until the withdraw-info reply arrives; until then withdraw() returns without any
     * message.
     */
    private WithdrawInfoBean withdrawInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(new AccountMode(), this);
    }

    @Override
    public void initListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        rlAccountWithdraw.setOnClickListener(v -> withdraw());
        rlAccountList.setOnClickListener(v -> openActivity(MoneyInRecordActivity.class));
        rlAccountRecord.setOnClickListener(v -> openActivity(WithDrawalRecordActivity.class));
        rlBindCard.setOnClickListener(v -> {
            if (bankInfo == null) {
                openActivity(BindBankActivity.class);
            } else {
                // The BankInfoBean goes as a Serializable extra under "data", which
                // BankInfoActivity reads back with getSerializableExtra.
                startActivity(new Intent(this, BankInfoActivity.class).putExtra("data", bankInfo));
            }
        });
        rlAccountVerify.setOnClickListener(v -> openActivity(CertificationFristActivity.class));
    }

    @Override
    public void refreshData() {
        // Three independent requests; none waits for another, so the rows fill in separately.
        getPresenter().loadAssets();
        getPresenter().loadBankInfo();
        getPresenter().loadWithdrawInfo();
    }

    private void withdraw() {
        if (withdrawInfo == null) {
            return;
        }
        // The card check reads bankId from the withdraw-info reply, not from the bankInfo field.
        // It comes before the verification check, so an unbound and unverified user sees only the
        // bind-card message.
        if (withdrawInfo.getBankId() == null) {
            ToastUtils.show(getString(R.string.account_bind_card_first));
        } else if (!withdrawInfo.isRealNameAuth()) {
            ToastUtils.show(getString(R.string.account_verify_first));
        } else {
            // The whole WithdrawInfoBean goes on as "data", so the withdrawal screen gets the card
            // and balance without asking again.
            startActivity(new Intent(this, WithDrawalActivity.class).putExtra("data", withdrawInfo));
        }
    }

    @Override
    public void showAssets(UserAssetsBean assets) {
        // The balance is shown as the server's string, unchanged.
        tvAccountBalance.setText(assets.getAccountBalance());
        tvAccountTakeIn.setText(getString(R.string.account_take_in, assets.getTotalIncome()));
    }

    @Override
    public void showBankInfo(BankInfoBean bankInfo) {
        this.bankInfo = bankInfo;
        if (bankInfo == null) {
            tvCardInfo.setText(R.string.account_card_unbound);
        } else {
            // Shows the bank name and the last four characters of the number; for 6222021234567890
            // that is 7890. The number needs at least four characters.
            String number = bankInfo.getBankCardNum();
            tvCardInfo.setText(getString(R.string.account_card_info, bankInfo.getBankName(),
                    number.substring(number.length() - 4)));
        }
    }

    @Override
    public void showWithdrawInfo(WithdrawInfoBean withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
        // Expects a non-null reply. The flag picks one of two fixed strings, and the stored reply
        // is what withdraw() checks later.
        tvAccountVerifyStatus.setText(withdrawInfo.isRealNameAuth() ? R.string.account_verified : R.string.account_unverified);
    }
}
