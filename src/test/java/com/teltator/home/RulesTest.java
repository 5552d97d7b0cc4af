/*
 * Checks two rules. First, ResultCallback turns each reply into either onSuccess or an onFailure
 * message. Second, a login survives the main screen pausing and stopping. failures subscribes a
 * callback whose onSuccess always throws, so a success that breaks while being handled also shows
 * up as a failure message.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.network.ResultCallback;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: how a reply reaches the screens, and that a login lasts. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Observable.just and Observable.error emit during subscribe, so the list is complete when it
     * is returned. onSuccess throws to check that an exception raised while handling data is
     * reported through onFailure instead of escaping.
     */
    private static List<String> failures(Observable<ResultBean> reply) {
        List<String> failures = new ArrayList<>();
        reply.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ResultBean result) {
                throw new IllegalStateException("bad data");
            }

            @Override
            public void onFailure(String msg) {
                failures.add(msg);
            }
        });
        return failures;
    }

    @Test
    public void failuresReachTheScreenAsMessages() {
        ResultBean refused = new ResultBean();
        refused.setCode(400);
        refused.setMsg("验证码错误");
        // A reply with code 400 is passed on with the server's own message.
        assertEquals("[验证码错误]", failures(Observable.just(refused)).toString());
        // A transport error such as an IOException maps to the fixed network message, whatever
        // text the exception carries.
        assertEquals("[网络异常,请检查网络连接]", failures(Observable.error(new IOException("down"))).toString());
        ResultBean ok = new ResultBean();
        ok.setCode(200);
        // Code 200 reaches onSuccess, and the callback reports the exception thrown there as the
        // parse-failure message.
        assertEquals("[数据解析失败]", failures(Observable.just(ok)).toString());
    }

    @Test
    public void loginOutlastsTheMainScreensPause() {
        Sessions.signIn("13700137000");
        // Pausing and stopping, without destroying, must leave the account signed in.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        assertTrue(AccountHelper.isLoggedIn());
    }
}
