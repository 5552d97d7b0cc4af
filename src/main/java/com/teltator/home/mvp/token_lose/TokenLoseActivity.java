/*
 * Shows a screen with one button that logs the user out on the server. After a successful logout
 * it clears the stored account, finishes all activities and opens the verification-code login
 * screen. A failed logout only shows the server's error message and leaves the user here to press
 * the button again.
 */
package com.teltator.home.mvp.token_lose;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TokenLoseActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLight(true, this);
        setContentView(2131558481);
        Button bt_sure = findViewById(2131361920);
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    private void logout() {
        RetrofitClient.getInstance().apiService.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.show(errorMsg);
                    }

                    @Override
                    public void onSuccess(ResultBean baseResult) {
                        // The account is cleared before the activities close and the login screen
                        // opens, so that screen starts with no stored account.
                        AccountHelper.clearAccount();
                        ActivityUtils.finishAllActivities();
                        // The intent is built on the application context because
                        // finishAllActivities has just been asked to close every activity, this
                        // one included.
                        Intent intent = new Intent(AppUtils.getAppContext(), VerificationCodeLoginActivity.class);
                        intent.putExtra("from","out");
                        startActivity(intent);
                        // Finishing here as well makes sure this screen does not stay on the back
                        // stack behind the new login screen.
                        finish();
                    }
                });
    }

    // Swallows every key so the screen cannot be left without logging in again
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
