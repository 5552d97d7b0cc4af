/*
 * Validates the typed number with SmsCodeUtils.phoneError, which yields 0 for an acceptable number
 * and otherwise a string resource id shown as a toast. A valid number starts BindPhoneTwoActivity
 * for a result. This screen finishes only when that step returns RESULT_OK, so backing out of step
 * two comes back here with the number still typed.
 */
package com.teltator.home.mvp.bind_phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.teltator.home.R;
import com.teltator.home.common.util.SmsCodeUtils;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;
import com.zss.ui.util.ToastUtils;

/**
 * Binding a new phone, step one: the new number. A valid one opens BindPhoneTwoActivity with it as
 * "phone"; this screen closes when that step binds it.
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * Matched in onActivityResult. Any other request code, or a cancelled result, leaves this
     * screen open.
     */
    private static final int REQUEST_BIND = 1;

    MyTitleBar titleBar;
    EditText etPhoneNum;
    ImageView ivEditClear;
    Button buttonBind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") from the clear icon, which
                // hides the icon again.
                ivEditClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ivEditClear.setOnClickListener(v -> etPhoneNum.setText(""));
        buttonBind.setOnClickListener(v -> {
            String phone = SmsCodeUtils.text(etPhoneNum);
            int error = SmsCodeUtils.phoneError(phone);
            // 0 means no error; any other value is used as a string resource id.
            if (error != 0) {
                ToastUtils.show(getString(error));
            } else {
                // The checked number goes on as the "phone" extra, which step two puts into its
                // own field.
                startActivityForResult(new Intent(this, BindPhoneTwoActivity.class).putExtra("phone", phone), REQUEST_BIND);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            finish();
        }
    }
}
