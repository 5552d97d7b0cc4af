/*
 * Links the code-list screen to CodeConvertModel: each method starts one model request and
 * forwards the callback's result to the view. On success, JsonUtils parses the response's data
 * field into a list of ConvertCodeListItemBean for a page, or into a single CreateCodeBean for a
 * new code. Any error message goes to showError. The presenter keeps no paging state, so the
 * caller passes the mode, page and page size on every call.
 */
package com.teltator.home.mvp.code_convert;

import com.teltator.home.entity.ConvertCodeListItemBean;
import com.teltator.home.entity.CreateCodeBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class ConvertRecordPresenter extends BasePresenter<CodeConvertModel, ConvertListView> {

    public ConvertRecordPresenter(CodeConvertModel model, ConvertListView view) {
        super(model, view);
    }

    void loadConvertList(boolean unused, int page, int pageSize) {
        getModel().requestConvertList(unused, page, pageSize, new ResultCallback() {
            @Override
            public void onError(String message) {
                getView().showError(message);
            }

            @Override
            public void onSuccess(ResultBean result) {
                List<ConvertCodeListItemBean> converCodeList = JsonUtils.parseList(result.getData(), ConvertCodeListItemBean.class);
                getView().onListLoaded(converCodeList);
            }
        });
    }

    /**
     * 生成领取码
     */
    void createCode() {
        getModel().requestCreateCode(new ResultCallback() {
            @Override
            public void onError(String message) {
                getView().showError(message);
            }

            @Override
            public void onSuccess(ResultBean result) {
                CreateCodeBean createCodeBean = JsonUtils.parseObject(result.getData(), CreateCodeBean.class);
                getView().onCodeCreated(createCodeBean);
            }
        });
    }
}
