/*
 * Reads the BankInfoBean extra in initData and fills the three text views; it has no presenter and
 * makes no request. The change button starts BindBankActivity and then finishes this screen, so
 * pressing back from binding does not return to the old card.
 */
package com.teltator.home.mvp.bank;

import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.entity.BankInfoBean;
import com.teltator.home.mvp.bind_bank.BindBankActivity;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

/**
 * The bound card (extra "data", a BankInfoBean): its bank and the first and last four digits of
 * its number. "Change" opens binding.
 */
public class BankInfoActivity extends BaseActivity {
    MyTitleBar titleBar;
    TextView tvBankInfoName;
    TextView tvBankInfoChange;
    TextView tvBankInfoFirst;
    TextView tvBankInfoEnd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_info;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // The "data" extra must be present and hold a BankInfoBean; AccountActivity only opens
        // this screen once a card is known.
        BankInfoBean bankInfo = (BankInfoBean) getIntent().getSerializableExtra("data");
        String number = bankInfo.getBankCardNum();
        tvBankInfoName.setText(bankInfo.getBankName());
        // For 6222021234567890, the two views read "6222 **** **** " and "7890". The number needs
        // at least four characters.
        tvBankInfoFirst.setText(number.substring(0, 4) + " **** **** ");
        tvBankInfoEnd.setText(number.substring(number.length() - 4));
    }

    @Override
    public void initListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        tvBankInfoChange.setOnClickListener(v -> {
            openActivity(BindBankActivity.class);
            finish();
        });
    }
}
