package com.teltator.home.mvp.main;

import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.MessageTypeBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.VersionBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class MainPresenter extends BasePresenter<MainModel, MainView> {

    public MainPresenter(MainModel model, MainView view) {
        super(model, view);
    }

    /**
     * On failure the view receives null, not an empty list, so showMessageTypes must accept null.
     */
    void loadMessageTypes() {
        getModel().fetchMessageTypes(new ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                getView().showMessageTypes(null);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                List<MessageTypeBean> messageTypes = JsonUtils.parseArray(resultBean.getData(), MessageTypeBean.class);
                getView().showMessageTypes(messageTypes);
            }
        });
    }
    /**
     * A failed version check only toasts the error message; the view is not called.
     */
    void checkVersion() {
        getModel().fetchVersion(new ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                AppUtils.toastOnUiThread(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                // showVersion reads the version without a null check.
                VersionBean version = JsonUtils.parseObject(resultBean.getData(), VersionBean.class);
                getView().showVersion(version);
            }
        });
    }


}
