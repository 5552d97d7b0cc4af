/*
 * Callbacks through which the presenter gives the screen a token, a submitted feedback result or
 * an error message.
 */
package com.teltator.home.mvp.feed_back;

import com.teltator.home.entity.FeedbackBean;
import com.teltator.home.entity.TokenBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface BackingView extends ViewCallback {

    void showToken(TokenBean tokenBean);

    void showFeedback(FeedbackBean feedbackBean);

    void showError(String error);
}
