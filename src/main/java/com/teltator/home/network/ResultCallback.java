package com.teltator.home.network;

import android.content.Intent;
import android.util.Log;

import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.mvp.token_lose.TokenLoseActivity;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Receives one server reply. code 200 goes to onSuccess; any other code, a network or parse error,
 * or an exception thrown by onSuccess goes to the failure hooks with a message. The token-loss code
 * for a logged-in user also opens TokenLoseActivity, whose only way out is logging in again. Screens override
 * the failure hook under the name they use: onFailure, onError or onFail.
 */
public abstract class ResultCallback implements Observer<ResultBean> {
    private static final String TAG = "ResultCallback";

    public abstract void onSuccess(ResultBean result);

    public void onFailure(String msg) {
    }

    public void onError(String msg) {
    }

    public void onFail(String msg) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResultBean result) {
        if (result == null) {
            fail("服务器返回数据为空");
        } else if (result.getCode() == ResultBean.CODE_SUCCESS) {
            try {
                onSuccess(result);
            } catch (RuntimeException e) {
                Log.e(TAG, "onSuccess failed", e);
                fail("数据解析失败");
            }
        } else {
            if (result.getCode() == ResultBean.CODE_TOKEN_LOST && AccountHelper.isLoggedIn()) {
                AppUtils.getAppContext().startActivity(new Intent(AppUtils.getAppContext(), TokenLoseActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            fail(result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "request failed", e);
        if (e instanceof HttpException) {
            fail("服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            fail("网络异常,请检查网络连接");
        } else {
            fail("数据解析失败");
        }
    }

    @Override
    public void onComplete() {
    }

    private void fail(String msg) {
        onFailure(msg);
        onError(msg);
        onFail(msg);
    }
}
