/*
 * Fetches user info through MeModel and forwards the outcome to MeView: an error message goes to
 * showMessage, while a successful result's data is parsed from JSON into a UserInfoChildBean for
 * showUserInfo.
 */
package com.teltator.home.fragment.main_me;

import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.UserInfoChildBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class MePresenter extends BasePresenter<MeModel,MeView> {
    public MePresenter(MeModel model, MeView view) {
        super(model, view);
    }
    public void loadUserInfo(String userId){
        getModel().requestUserInfo(userId, new ResultCallback() {
            @Override
            public void onError(String message) {
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ResultBean data) {
                // Runs on the main thread, as MeModel observes results there, so the view can be
                // updated directly.
                UserInfoChildBean userInfoBean = JsonUtils.fromJson(data.getData(), UserInfoChildBean.class);
                getView().showUserInfo(userInfoBean);
            }
        });
    }
}
