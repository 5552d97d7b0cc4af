package com.teltator.home.mvp.certification_two;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

/**
 * Real-name verification, step two: the code sent to a phone completes the submission of step
 * one (extra "authId").
 */
public class CertificationTwoActivity extends BaseActivity<CertificationTwoPresenter> implements CertificationTwoView {
    private static final long COUNTDOWN_MS = 60_000;

    MyTitleBar titleBar;
    EditText etPhone;
    ImageView ivEditClear;
    View viewPhone;
    EditText etVerificationCode;
    TextView tvGetVerificationCode;
    View viewCode;
    TextView tvCardSave;

    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_two;
    }

    @Override
    public CertificationTwoPresenter createPresenter() {
        return new CertificationTwoPresenter(new CertificationTwoModel(), this);
    }

    @Override
    public void initListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivEditClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ivEditClear.setOnClickListener(v -> etPhone.setText(""));
        tvGetVerificationCode.setOnClickListener(v -> {
            if (filled(etPhone, R.string.login_phone_empty)) {
                getPresenter().sendVerificationCode(text(etPhone));
            }
        });
        tvCardSave.setOnClickListener(v -> {
            if (filled(etPhone, R.string.login_phone_empty) && filled(etVerificationCode, R.string.login_code_empty)) {
                getPresenter().submitVerification(getIntent().getStringExtra("authId"), text(etPhone), text(etVerificationCode));
            }
        });
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private boolean filled(EditText editText, int message) {
        if (text(editText).isEmpty()) {
            ToastUtils.show(getString(message));
            return false;
        }
        return true;
    }

    @Override
    public void onVerificationCodeSent() {
        tvGetVerificationCode.setEnabled(false);
        countDownTimer = new CountDownTimer(COUNTDOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setText(getString(R.string.login_code_countdown, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                tvGetVerificationCode.setEnabled(true);
                tvGetVerificationCode.setText(R.string.login_get_code);
            }
        }.start();
    }

    @Override
    public void onVerified() {
        ToastUtils.show(getString(R.string.cert_success));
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
