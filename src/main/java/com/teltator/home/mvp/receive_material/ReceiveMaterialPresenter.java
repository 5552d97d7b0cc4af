/*
 * Requests the material data through ReceiveMaterialModel, then either shows the failure message
 * as a toast or parses the data into a ReceiveMaterialBean for ReceiveMaterialView.showMaterial.
 */
package com.teltator.home.mvp.receive_material;

import com.teltator.home.entity.ReceiveMaterialBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class ReceiveMaterialPresenter extends BasePresenter<ReceiveMaterialModel, ReceiveMaterialView> {
    public ReceiveMaterialPresenter(ReceiveMaterialModel model, ReceiveMaterialView view) {
        super(model, view);
    }

    void loadMaterial() {
        // requestMaterial observes on the Android main thread, so both callbacks can touch the
        // toast and the view directly.
        getModel().requestMaterial(new ResultCallback() {
            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(ResultBean bean) {
                ReceiveMaterialBean materialBean = JsonUtils.parseObject(bean.getData(), ReceiveMaterialBean.class);
                getView().showMaterial(materialBean);
            }
        });
    }
}
