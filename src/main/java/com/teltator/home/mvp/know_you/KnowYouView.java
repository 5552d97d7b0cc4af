/*
 * View contract for the KnowYou screen, adding nothing to ViewCallback.
 */
package com.teltator.home.mvp.know_you;

import com.zss.ui.mvp.base.ViewCallback;

public interface KnowYouView extends ViewCallback {
}
