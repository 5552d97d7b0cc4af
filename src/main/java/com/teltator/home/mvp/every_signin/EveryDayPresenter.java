/*
 * Connects EveryDayModel to EverySignInView: each of the four methods starts one request through
 * the model with an anonymous ResultCallback. An error message goes straight to showError, while a
 * success parses resultBean's data with JsonUtils into one entity type and passes it to the
 * matching show method. The model observes on the Android main thread, so these view calls run
 * there. Model and view come from the constructor and are reached through getModel and getView.
 */
package com.teltator.home.mvp.every_signin;

import com.teltator.home.entity.EveryDayBean;
import com.teltator.home.entity.EveryDaySignBean;
import com.teltator.home.entity.NewEveryDayBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.SignBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class EveryDayPresenter extends BasePresenter<EveryDayModel, EverySignInView> {
    public EveryDayPresenter(EveryDayModel model, EverySignInView view) {
        super(model, view);
    }

    /**
     * The data is expected to be a JSON array; each element becomes an EveryDayBean, the type
     * EveryDayAdapter renders.
     */
    void loadEveryDayList() {
        getModel().loadEveryDayList(new ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                getView().showError(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                List<EveryDayBean> list = JsonUtils.parseList(resultBean.getData(), EveryDayBean.class);

                getView().showEveryDayList(list);
            }
        });
    }

    /**
     * Unlike the list call, the data here is parsed as a single NewEveryDayBean object.
     */
    void loadNewEveryDay() {
        getModel().loadNewEveryDay(new ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                getView().showError(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                NewEveryDayBean bean = JsonUtils.parseObject(resultBean.getData(), NewEveryDayBean.class);

                getView().showNewEveryDay(bean);
            }
        });
    }

    /**
     * Submits the sign-in; the answer is an EveryDaySignBean with the day's reward.
     */
    void sign() {
        getModel().sign(new ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                getView().showError(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                EveryDaySignBean bean = JsonUtils.parseObject(resultBean.getData(), EveryDaySignBean.class);

                getView().showEveryDaySign(bean);
            }
        });
    }

    /**
     * Reads the sign-in record from the signList request. Despite the name, its SignBean goes to
     * showSignResult, while sign() delivers its own result through showEveryDaySign.
     */
    void loadSignInfo() {
        getModel().loadSignInfo(new ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                getView().showError(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                SignBean bean = JsonUtils.parseObject(resultBean.getData(), SignBean.class);

                getView().showSignResult(bean);
            }
        });
    }

}
