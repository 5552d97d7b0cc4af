/*
 * Drives the ID card screen: it asks the model for a token or submits the card data, then parses
 * the returned data and passes the result to the view. Results arrive on the main thread, so the
 * callbacks touch the view directly.
 */
package com.teltator.home.mvp.certification;

import com.teltator.home.entity.CertificationBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.TokenBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

public class UploadIdCardPresenter extends BasePresenter<UploadIdCardModel, CertificationView> {


    public UploadIdCardPresenter(UploadIdCardModel m, CertificationView view) {
        super(m, view);
    }

    void requestToken() {
        getModel().fetchToken(new ResultCallback() {

            @Override
            public void onFailure(String error) {
                // On failure the view is still called, with null, so showToken must handle a
                // missing token. The error text is dropped.
                getView().showToken(null);
            }

            @Override
            public void onSuccess(ResultBean result) {
                TokenBean tokenBean = JsonUtils.parseObject(result.getData(), TokenBean.class);
                getView().showToken(tokenBean);
            }
        });
    }

    void submitIdCard(String idCardNameFront,
                      String idCardNumFront,
                      int userId,
                      String idCardFrontImg,
                      String idCardBackImg,
                      String address,
                      String idcardStartDate,
                      String idCardEndDate) {
        // The arguments go to the model in the order they arrive, so both signatures must stay in
        // step.
        getModel().uploadIdCard(idCardNameFront, idCardNumFront, userId, idCardFrontImg, idCardBackImg, address, idcardStartDate, idCardEndDate, new ResultCallback() {

            @Override
            public void onFailure(String error) {
                // Unlike a failed token request, a failed submission only shows the error and
                // never calls the view.
                ToastUtils.showToast(error);
            }

            @Override
            public void onSuccess(ResultBean result) {
                CertificationBean certificationBean = JsonUtils.parseObject(result.getData(), CertificationBean.class);
                getView().showCertificationResult(certificationBean);
            }
        });
    }
}
