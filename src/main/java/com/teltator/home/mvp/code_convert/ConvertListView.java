/*
 * Callbacks the presenter uses to hand a loaded page, a newly created code, or an error message to
 * the screen.
 */
package com.teltator.home.mvp.code_convert;

import com.teltator.home.entity.ConvertCodeListItemBean;
import com.teltator.home.entity.CreateCodeBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface ConvertListView extends ViewCallback {

    void onListLoaded(List<ConvertCodeListItemBean> list);

    void onCodeCreated(CreateCodeBean createCodeBean);

    void showError(String message);
}
