/*
 * Sends the three message requests (mark one read, mark all of a type read, fetch a page) through
 * the shared Retrofit client, adding the current user id where the endpoint takes one. Each method
 * returns at once, and the result arrives later at the ResultCallback passed in.
 */
package com.teltator.home.mvp.msg_list;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Issues the message API calls. Each subscribes on Schedulers.io() and delivers to its callback on
 * the Android main thread, so callbacks may touch views.
 */
public class MsgListModel extends BaseModel {

    /**
     * Sends only the message id; no user id is included.
     */
    void markOneRead(String msgId, ResultCallback callback) {
        RetrofitClient.getInstance().apiService.markMessageRead(msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    void markAllRead(String msgType,ResultCallback callback) {
        // Marks every message of msgType read for the user given by UserUtils.
        RetrofitClient.getInstance().apiService.markAllMessagesRead(UserUtils.getUserId(), msgType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }


    void fetchMessages(String pageNum, String pageSize, String type, ResultCallback callback) {
        // The page values already arrive as strings, so String.valueOf leaves them unchanged;
        // arguments go in the order user, type, page, size.
        RetrofitClient.getInstance().apiService.getSpreadNotifies(UserUtils.getUserId(), type, String.valueOf(pageNum), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
