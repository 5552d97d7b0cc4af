/*
 * Collects the card fields, asks BindBankPresenter for an SMS code to the card's phone, and
 * submits the binding. The presenter calls startCountdown once the code request succeeds and
 * showBankInfo once binding succeeds. The timer SmsCodeUtils returns is kept so onDestroy can
 * cancel it.
 */
package com.teltator.home.mvp.bind_bank;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.common.util.SmsCodeUtils;
import com.teltator.home.entity.BankInfoBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

/**
 * Binds a bank card: number, holder, ID number, bank, the card's phone and the code sent to it.
 * The card's bank id and opening branch have no input here and go out empty.
 */
public class BindBankActivity extends BaseActivity<BindBankPresenter> implements BindBankView {
    MyTitleBar titleBar;
    EditText etBankNumber;
    EditText etBankPersonName;
    EditText etIdcardNumber;
    EditText etBankName;
    EditText etBankPhone;
    EditText etBankVerifyCode;
    Button buttonConvertSure;
    TextView tvBankGetVerificationCode;

    /**
     * Null until a code has been requested.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    public BindBankPresenter createPresenter() {
        return new BindBankPresenter(new BindBankModel(), this);
    }

    @Override
    public void initListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        tvBankGetVerificationCode.setOnClickListener(v -> {
            // No request while the phone field is empty, as SmsCodeUtils.filled judges it.
            if (SmsCodeUtils.filled(etBankPhone)) {
                getPresenter().requestVerifyCode(SmsCodeUtils.text(etBankPhone));
            }
        });
        buttonConvertSure.setOnClickListener(v -> {
            // All six inputs must be filled; if any is not, the tap does nothing and shows no
            // message.
            if (SmsCodeUtils.filled(etBankNumber) && SmsCodeUtils.filled(etBankPersonName)
                    && SmsCodeUtils.filled(etIdcardNumber) && SmsCodeUtils.filled(etBankName)
                    && SmsCodeUtils.filled(etBankPhone) && SmsCodeUtils.filled(etBankVerifyCode)) {
                // Argument order: holder name first, card number second, null third, bank name
                // fourth, null fifth, then phone and code.
                getPresenter().submitBindBank(SmsCodeUtils.text(etBankPersonName), SmsCodeUtils.text(etBankNumber), null,
                        SmsCodeUtils.text(etBankName), null, SmsCodeUtils.text(etBankPhone), SmsCodeUtils.text(etBankVerifyCode));
            }
        });
    }

    @Override
    public void startCountdown() {
        // The timer drives the get-code text view's countdown.
        countDownTimer = SmsCodeUtils.startCountdown(tvBankGetVerificationCode);
    }

    @Override
    public void showBankInfo(BankInfoBean bankInfoBean) {
        ToastUtils.show(getString(R.string.bind_bank_success));
        // RESULT_OK lets a caller that started this screen for a result react. Finishing returns
        // to the previous screen either way.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer from going on updating this screen's text view after it is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
