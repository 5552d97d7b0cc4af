/*
 * Turns the fragment's comment actions into requests on PariseModel and routes each answer back to
 * the CommentView. Each write request starts from a new map from ParamUtils.createParams and adds
 * its own fields. On success the view gets a new EmptyBean, because the response body is not read,
 * and any failure message goes to the view's onError.
 */
package com.teltator.home.fragment.evaluate;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.entity.EmptyBean;
import com.teltator.home.entity.PariseBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;
import java.util.TreeMap;

public class ParisePresenter extends BasePresenter<PariseModel, CommentView> {

    public ParisePresenter(PariseModel model, CommentView view) {
        super(model, view);
    }

    void fetchComments(String userId, String topicId, String courseId, String topicType, int pageNum, int pageSize) {
        getModel().fetchComments(userId,
                topicId, courseId, topicType, pageNum, pageSize, new ResultCallback() {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        // The response's data field is parsed into a list of PariseBean, and the
                        // view handles an empty or null list.
                        List<PariseBean> list = JsonUtils.parseList(resultBean.getData(), PariseBean.class);
                        getView().onCommentsLoaded(list);
                    }

                    @Override
                    public void onError(String error) {
                        getView().onError(error);
                    }
                });
    }

    void updatePraise(String userId, int commitId, int status) {
        TreeMap<String, Object> paramsMap = ParamUtils.createParams();
        // userId is sent as the String it was passed. status is 1 to add a praise and 0 to remove
        // it, as the fragment chose from the icon state.
        paramsMap.put("userId", userId);
        paramsMap.put("commitId", commitId);
        paramsMap.put("status", status);
        getModel().updatePraise(paramsMap, new ResultCallback() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().onPraiseToggled(new EmptyBean());
            }

            @Override
            public void onError(String error) {
                getView().onError(error);
            }
        });
    }

    /**
     * commentId is sent under the key pId, and the fragment passes 0 for it.
     */
    void sendReply(int userId, int msgId, String topicType, int courseId, String content, String imgUrl, int commentId) {
        TreeMap<String, Object> paramsMap = ParamUtils.createParams();
        paramsMap.put("userId", userId);
        paramsMap.put("msgId", msgId);
        paramsMap.put("type", topicType);
        paramsMap.put("courseId", courseId);
        paramsMap.put("content", content);
        paramsMap.put("imgUrl", imgUrl);
        paramsMap.put("pId", commentId);
        getModel().sendReply(paramsMap, new ResultCallback() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().onReplySuccess(new EmptyBean());
            }

            @Override
            public void onError(String error) {
                getView().onError(error);
            }
        });
    }

    void deleteComment(int commentId) {
        TreeMap<String, Object> paramsMap = ParamUtils.createParams();
        // Only the comment's id is added to the map from createParams.
        paramsMap.put("id", commentId);
        getModel().deleteComment(paramsMap, new ResultCallback() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().onDeleteSuccess(new EmptyBean());
            }

            @Override
            public void onError(String error) {
                getView().onError(error);
            }
        });
    }
}
