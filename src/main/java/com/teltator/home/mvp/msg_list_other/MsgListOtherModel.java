/*
 * Wraps four API calls for this screen: fetch a page of messages, mark one message read, mark all
 * messages of a type read, and fetch a course by id. Each call subscribes on the io scheduler and
 * delivers its result on the Android main thread to the caller's ResultCallback, so those
 * callbacks can update views directly. The list and mark-all requests add the user id from
 * UserUtils.
 */
package com.teltator.home.mvp.msg_list_other;

import com.teltator.home.common.util.UserUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgListOtherModel extends BaseModel {
    void markRead(String id, ResultCallback resultCallback) {
        RetrofitClient.getInstance().apiService.markMessageRead(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }

    void markAllRead(String type, ResultCallback resultCallback) {
        RetrofitClient.getInstance().apiService.markAllMessagesRead(UserUtils.getUserId(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }

    void getEveryDayCourse(String id, ResultCallback resultCallback) {
        RetrofitClient.getInstance().apiService.getCourseById(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(resultCallback);
    }

    void getMessageList(String page, String size, String type, ResultCallback resultCallback) {
        // page and size arrive as decimal strings, such as "0" and "10" for the first page.
        RetrofitClient.getInstance().apiService.getSpreadNotifies(UserUtils.getUserId(), type, String.valueOf(page), String.valueOf(size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCallback);
    }
}
