/*
 * Success callbacks that the presenter invokes on the main thread.
 */
package com.teltator.home.mvp.certification_two;

import com.zss.ui.mvp.base.ViewCallback;

public interface CertificationTwoView extends ViewCallback {

    void onVerificationCodeSent();

    void onVerified();
}
