/*
 * Presenter joining KnowYouModel and KnowYouView; it only passes both to the base constructor.
 */
package com.teltator.home.mvp.know_you;

import com.zss.ui.mvp.base.BasePresenter;

public class KnowYouPresenter extends BasePresenter<KnowYouModel, KnowYouView> {
    public KnowYouPresenter(KnowYouModel model, KnowYouView view) {
        super(model, view);
    }
}
