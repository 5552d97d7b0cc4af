/*
 * Screen contract for showing an exchange result or an error message.
 */
package com.teltator.home.mvp.convert;

import com.zss.ui.mvp.base.ViewCallback;

public interface ConvertView extends ViewCallback {

    void showResult(String result);

    void showError(String message);
}
