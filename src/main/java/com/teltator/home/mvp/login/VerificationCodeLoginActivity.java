/*
 * Signs the user in with a phone number and an SMS code through LoginPresenter. The phone is
 * checked before any request, and every validation or server error appears in the inline tips
 * panel rather than a toast. After a code is sent, the request button counts down. After login,
 * the token, user id and phone are stored through UserUtils. Every way out (back arrow, system
 * back, successful login) goes through close, which reopens the main screen when the launch came
 * from a logout.
 */
package com.teltator.home.mvp.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.common.util.SmsCodeUtils;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.UserInfoBean;
import com.teltator.home.mvp.main.MainActivity;
import com.zss.ui.activity.base.BaseActivity;

import butterknife.BindView;

/**
 * Sign-in with a phone number and an SMS code. Opened with extra "from" = "out" after a logout,
 * it returns to the main screen when it closes.
 */
public class VerificationCodeLoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.iv_edit_clear)
    ImageView ivEditClear;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.view_phone_num)
    View viewPhoneNum;
    @BindView(R.id.view_verification_code)
    View viewVerificationCode;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.lv_tips)
    LinearLayout lvTips;

    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(new LoginModel(), this);
    }

    @Override
    public void initListener() {
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible exactly when the phone field has text.
                ivEditClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ivEditClear.setOnClickListener(v -> etPhoneNum.setText(""));
        imBack.setOnClickListener(v -> close());
        tvGetVerificationCode.setOnClickListener(v -> {
            // The field is read through SmsCodeUtils.text, the same read used for login and for
            // saving the number.
            String phone = phone();
            // checkPhone shows its own message on failure, so no request is sent and the tips
            // panel explains why.
            if (checkPhone(phone)) {
                getPresenter().requestVerificationCode(phone);
            }
        });
        tvLogin.setOnClickListener(v -> {
            String phone = phone();
            String code = SmsCodeUtils.text(etVerificationCode);
            // The phone is checked before the code, so when both are wrong only the phone error
            // shows.
            if (!checkPhone(phone)) {
                return;
            }
            if (StringUtils.isEmpty(code)) {
                showError(getString(R.string.login_code_empty));
                return;
            }
            // The presenter takes the code first, then the phone.
            getPresenter().loginWithCode(code, phone);
        });
    }

    private String phone() {
        return SmsCodeUtils.text(etPhoneNum);
    }

    private boolean checkPhone(String phone) {
        // phoneError returns a string resource id, and 0 means the number is accepted. Any other
        // value is passed to getString for the message.
        int error = SmsCodeUtils.phoneError(phone);
        if (error != 0) {
            showError(getString(error));
        }
        return error == 0;
    }

    @Override
    public void showError(String msg) {
        // Errors go to the inline tips panel, which stays visible until a code is sent
        // successfully.
        tvTips.setText(msg);
        lvTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCodeSent() {
        // A successful send hides any earlier error before the countdown starts.
        lvTips.setVisibility(View.GONE);
        countDownTimer = SmsCodeUtils.startCountdown(tvGetVerificationCode);
    }

    @Override
    public void onLoginSuccess(UserInfoBean userInfo) {
        UserUtils.setToken(userInfo.getToken());
        UserUtils.setUserId(userInfo.getUserId());
        // The number is read from the field again at success time, so an edit made while the
        // request was pending is the one saved.
        UserUtils.saveMobileNumber(phone());
        close();
    }

    private void close() {
        // Only the exact extra value "out" reopens the main screen; a missing or different value
        // just finishes.
        if ("out".equals(getIntent().getStringExtra("from"))) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back skips the default handling and goes through close, so after a logout it also
        // reopens the main screen.
        close();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not tick on the destroyed screen; null means no code was
        // sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
