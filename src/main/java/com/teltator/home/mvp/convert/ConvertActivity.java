/*
 * Sends a trimmed redeem code to the presenter and reports the outcome by toast. Empty input never
 * reaches the presenter, and a success also clears the field.
 */
package com.teltator.home.mvp.convert;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltator.home.R;
import com.teltator.home.mvp.convert_record.ConvertRecordActivity;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

/**
 * Redeems a code for the signed-in user. The title bar's right button opens the redeem records.
 */
@Route(path = "/android/redeemCode")
public class ConvertActivity extends BaseActivity<ConvertPresenter> implements ConvertView {
    /**
     * These views are not looked up in this class, so they must be set before initView wires their
     * listeners.
     */
    MyTitleBar titleBar;
    EditText etConvertCode;
    Button buttonConvertSure;
    LinearLayout llContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_convert;
    }

    @Override
    public ConvertPresenter createPresenter() {
        return new ConvertPresenter(new ConvertModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(v -> finish());
        titleBar.setRightLayoutClickListener(v -> startActivity(new Intent(this, ConvertRecordActivity.class)));
        buttonConvertSure.setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty. For example, "  " becomes "",
            // which shows the hint instead of sending a request.
            String code = etConvertCode.getText().toString().trim();
            if (code.isEmpty()) {
                ToastUtils.show(getString(R.string.convert_code_hint));
            } else {
                getPresenter().convert(code);
            }
        });
    }

    @Override
    public void showResult(String result) {
        // Only a result clears the field. showError keeps the code so it can be corrected and sent
        // again.
        etConvertCode.setText("");
        ToastUtils.show(result);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }
}
