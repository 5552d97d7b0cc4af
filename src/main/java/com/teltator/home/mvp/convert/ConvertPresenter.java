/*
 * Passes an exchange code to the model and routes the server's reply to the view, sending errors
 * as a message and a successful reply as its data string.
 */
package com.teltator.home.mvp.convert;

import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.mvp.base.BasePresenter;

public class ConvertPresenter extends BasePresenter<ConvertModel, ConvertView> {

    public ConvertPresenter(ConvertModel mModel, ConvertView mView) {
        super(mModel, mView);
    }

    void convert(String convertCode) {

        getModel().submitExchange(convertCode, new ResultCallback() {
            @Override
            public void onError(String errorMsg) {
                getView().showError(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                // The raw data string is handed to the view without being parsed.
                String result = resultBean.getData();

                getView().showResult(result);
            }
        });
    }
}
