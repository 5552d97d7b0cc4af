/*
 * Prefills the number from the "phone" extra, but the field stays editable and every use reads it
 * again through newPhone(). The code request and the binding therefore use whatever the field
 * holds at tap time. BindPhonePresenter answers sendCode with onCodeSent, which starts the
 * countdown, and bindPhone with onBindSuccess; failures come back through showError as toasts.
 */
package com.teltator.home.mvp.bind_phone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.common.util.SmsCodeUtils;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

/**
 * Binding a new phone, step two: a code sent to the new number ("phone" extra) moves the account
 * to it.
 */
public class BindPhoneTwoActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneView {
    MyTitleBar titleBar;
    EditText etPhone;
    ImageView ivEditClear;
    View viewPhone;
    EditText etVerificationCode;
    TextView tvGetVerificationCode;
    View viewCode;
    Button buttonBindSure;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_two;
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(new BindPhoneModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etPhone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    public void initListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        ivEditClear.setOnClickListener(v -> etPhone.setText(""));
        // Sends the field's current text as is; this tap runs no empty check of its own.
        tvGetVerificationCode.setOnClickListener(v -> getPresenter().sendCode(newPhone()));
        buttonBindSure.setOnClickListener(v -> {
            String code = SmsCodeUtils.text(etVerificationCode);
            // The number and the code must both be non-empty; either one empty shows the same
            // login_code_empty message.
            if (StringUtils.isEmpty(newPhone()) || StringUtils.isEmpty(code)) {
                showError(getString(R.string.login_code_empty));
                return;
            }
            // Passes the code, the new number and the currently stored number from UserUtils, in
            // that order.
            getPresenter().bindPhone(code, newPhone(), UserUtils.getMobileNumber());
        });
    }

    private String newPhone() {
        return SmsCodeUtils.text(etPhone);
    }

    @Override
    public void onCodeSent() {
        countDownTimer = SmsCodeUtils.startCountdown(tvGetVerificationCode);
    }

    @Override
    public void onBindSuccess() {
        // Saved only once the server confirms, so a failed binding leaves the stored number
        // unchanged. newPhone() reads the field again here.
        UserUtils.saveMobileNumber(newPhone());
        ToastUtils.show(getString(R.string.bind_phone_success));
        // RESULT_OK is what makes BindPhoneActivity finish as well, so both steps close together.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested; cancelling stops ticks into a destroyed view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
