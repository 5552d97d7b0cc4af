/*
 * Connects the model's network calls to the view. Each request passes the model an anonymous
 * callback. On success, the callback parses the result's data into an entity with JsonUtils and
 * hands it to the view. On failure, it reports to the view instead. Both callbacks run on the main
 * thread, because the model schedules them there.
 */
package com.teltator.home.mvp.feed_back;

import com.teltator.home.entity.FeedbackBean;
import com.teltator.home.entity.FeedbackRequestParam;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.TokenBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class BackingPresenter extends BasePresenter<BackingModel, BackingView> {

    public BackingPresenter(BackingModel backingModel, BackingView backingView) {
        super(backingModel, backingView);
    }

    public void requestToken() {
        getModel().fetchToken(new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                // A failed token fetch is reported as a null token, so showToken must accept null.
                getView().showToken(null);
            }

            @Override
            public void onSuccess(ResultBean result) {
                TokenBean bean = JsonUtils.fromJson(result.getData(), TokenBean.class);
                getView().showToken(bean);
            }
        });
    }

    public void submitFeedback(FeedbackRequestParam param) {
        getModel().submitFeedback(param, new ResultCallback() {
            @Override
            public void onFailure(String msg) {
                // Unlike the token path, a failed submission passes the failure message on to
                // showError.
                getView().showError(msg);
            }

            @Override
            public void onSuccess(ResultBean result) {
                FeedbackBean bean = JsonUtils.fromJson(result.getData(), FeedbackBean.class);
                getView().showFeedback(bean);
            }
        });
    }

}
