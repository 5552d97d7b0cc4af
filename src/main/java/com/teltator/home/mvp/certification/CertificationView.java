/*
 * Callback a screen implements to receive the real-name authentication result and a fetched token,
 * which may arrive as null.
 */
package com.teltator.home.mvp.certification;

import com.teltator.home.entity.CertificationBean;
import com.teltator.home.entity.TokenBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface CertificationView extends ViewCallback {
    void showCertificationResult(CertificationBean certificationBean);

    void showToken(TokenBean tokenBean);
}
