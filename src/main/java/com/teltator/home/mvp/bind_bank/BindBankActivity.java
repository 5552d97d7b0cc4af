package com.teltator.home.mvp.bind_bank;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.entity.BankInfoBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

/**
 * Binds a bank card: number, holder, ID number, bank, the card's phone and the code sent to it.
 * The card's bank id and opening branch have no input here and go out empty.
 */
public class BindBankActivity extends BaseActivity<BindBankPresenter> implements BindBankView {
    private static final long COUNTDOWN_MS = 60_000;

    MyTitleBar titleBar;
    EditText etBankNumber;
    EditText etBankPersonName;
    EditText etIdcardNumber;
    EditText etBankName;
    EditText etBankPhone;
    EditText etBankVerifyCode;
    Button buttonConvertSure;
    TextView tvBankGetVerificationCode;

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
            if (filled(etBankPhone)) {
                getPresenter().requestVerifyCode(text(etBankPhone));
            }
        });
        buttonConvertSure.setOnClickListener(v -> {
            if (filled(etBankNumber) && filled(etBankPersonName) && filled(etIdcardNumber) && filled(etBankName)
                    && filled(etBankPhone) && filled(etBankVerifyCode)) {
                getPresenter().submitBindBank(text(etBankPersonName), text(etBankNumber), null, text(etBankName),
                        null, text(etBankPhone), text(etBankVerifyCode));
            }
        });
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Whether the field has text; if not, its hint is shown as the message. */
    private static boolean filled(EditText editText) {
        if (text(editText).isEmpty()) {
            ToastUtils.show(editText.getHint().toString());
            return false;
        }
        return true;
    }

    @Override
    public void startCountdown() {
        tvBankGetVerificationCode.setEnabled(false);
        countDownTimer = new CountDownTimer(COUNTDOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvBankGetVerificationCode.setText(getString(R.string.login_code_countdown, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                tvBankGetVerificationCode.setEnabled(true);
                tvBankGetVerificationCode.setText(R.string.login_get_code);
            }
        }.start();
    }

    @Override
    public void showBankInfo(BankInfoBean bankInfoBean) {
        ToastUtils.show(getString(R.string.bind_bank_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
