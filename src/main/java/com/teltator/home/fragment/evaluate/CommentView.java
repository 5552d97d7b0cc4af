/*
 * Callbacks a comment screen receives from ParisePresenter: a loaded page of comments, an error
 * message, or success of a praise toggle, reply or deletion.
 */
package com.teltator.home.fragment.evaluate;

import com.teltator.home.entity.EmptyBean;
import com.teltator.home.entity.PariseBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface CommentView extends ViewCallback {
    void onCommentsLoaded(List<PariseBean> beans);

    void onError(String message);

    void onPraiseToggled(EmptyBean bean);

    void onReplySuccess(EmptyBean bean);

    void onDeleteSuccess(EmptyBean emptyBean);
}
