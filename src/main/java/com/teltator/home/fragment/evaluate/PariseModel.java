/*
 * Sends the comment screen's four network requests through the shared Retrofit API service. Each
 * request runs on the RxJava IO scheduler and delivers its result on the Android main thread, so
 * the ResultCallback from ParisePresenter can update views directly. The three write requests take
 * a parameter map that ParamUtils turns into a request body. Fetching comments passes its values
 * as separate arguments.
 */
package com.teltator.home.fragment.evaluate;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class PariseModel extends BaseModel {

    /**
     * Sends its arguments directly. The other three requests send their map as a JSON body.
     */
    void fetchComments(String userId, String topicId, String courseId, String topicType, int pageNum,
                       int pageSize, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.getCommitRows(userId,
                topicId, courseId, topicType, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * A TreeMap keeps its keys in sorted order while it is sent.
     */
    void updatePraise(TreeMap<String, Object> paramsMap, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.saveCommitGoods(ParamUtils.toRequestBody(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Posts a new comment built from the presenter's map; the presenter's callback reports success
     * through onReplySuccess.
     */
    void sendReply(TreeMap<String, Object> paramsMap, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.saveCommit(ParamUtils.toRequestBody(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Removes the comment whose id the presenter put in the map.
     */
    void deleteComment(TreeMap<String, Object> paramsMap, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.deleteCommit(ParamUtils.toRequestBody(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
