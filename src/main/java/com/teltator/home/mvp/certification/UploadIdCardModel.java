/*
 * Sends real-name authentication data and fetches a token through the shared API client. Both
 * requests run on an IO thread and report to the given callback on the main thread.
 */
package com.teltator.home.mvp.certification;

import com.teltator.home.common.util.ParamUtils;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

public class UploadIdCardModel extends BaseModel {


    void uploadIdCard(String idCardNameFront, String idCardNumFront, int userId, String idCardFrontImg, String idCardBackImg, String address, String idCardStartDate, String idCardEndDate, ResultCallback callback) {
        // TreeMap keeps keys sorted, whatever the put order. toRequestBody therefore sees address,
        // backUrl, begin, end, frontUrl, idCardNum, realName, userId in that order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("realName", idCardNameFront);
        map.put("idCardNum", idCardNumFront);
        // userId goes in as a boxed Integer, so the map holds both numbers and strings and is
        // typed with Object values.
        map.put("userId", userId);
        map.put("frontUrl", idCardFrontImg);
        map.put("backUrl", idCardBackImg);
        map.put("address", address);
        map.put("begin", idCardStartDate);
        map.put("end", idCardEndDate);
        // The arguments reach the request only through this map and under its keys. For example,
        // realName holds idCardNameFront and frontUrl holds idCardFrontImg.
        RetrofitClient.getInstance().apiService.saveRealNameAuth(ParamUtils.toRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * Takes no input, and the callback receives the raw token response.
     */
    void fetchToken(ResultCallback resultCallback) {
        RetrofitClient.getInstance().apiService.getToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultCallback);
    }
}
