/*
 * Collects a phone number and an SMS code, then hands them to the presenter with the step-one id
 * taken from the launching intent. A code request goes through the presenter. Only its
 * onVerificationCodeSent callback starts the resend countdown on the request button, and the timer
 * is kept so that onDestroy can cancel it. A successful onVerified shows a toast and closes the
 * screen.
 */
package com.teltator.home.mvp.certification_two;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.common.util.SmsCodeUtils;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

/**
 * Real-name verification, step two: the code sent to a phone completes the submission of step
 * one (extra "authId").
 */
public class CertificationTwoActivity extends BaseActivity<CertificationTwoPresenter> implements CertificationTwoView {
    /**
     * None of these views is looked up in this class, so they must be set before initListener
     * runs; otherwise its listener calls fail.
     */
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
                // The clear icon follows the field: the first character shows it, and deleting the
                // last one hides it, including when the clear icon itself empties the field.
                ivEditClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ivEditClear.setOnClickListener(v -> etPhone.setText(""));
        // No request goes out unless SmsCodeUtils.filled accepts the phone field, and nothing here
        // tells the user otherwise.
        tvGetVerificationCode.setOnClickListener(v -> {
            if (SmsCodeUtils.filled(etPhone)) {
                getPresenter().sendVerificationCode(SmsCodeUtils.text(etPhone));
            }
        });
        tvCardSave.setOnClickListener(v -> {
            if (SmsCodeUtils.filled(etPhone) && SmsCodeUtils.filled(etVerificationCode)) {
                // authId is read from the launching intent at submit time, so a launch without it
                // sends null for that argument.
                getPresenter().submitVerification(getIntent().getStringExtra("authId"), SmsCodeUtils.text(etPhone),
                        SmsCodeUtils.text(etVerificationCode));
            }
        });
    }

    @Override
    public void onVerificationCodeSent() {
        // The countdown starts only after the send is confirmed. A later send replaces the stored
        // reference with the new timer.
        countDownTimer = SmsCodeUtils.startCountdown(tvGetVerificationCode);
    }

    @Override
    public void onVerified() {
        ToastUtils.show(getString(R.string.cert_success));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep updating the button after the screen is
        // gone. Null means no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
