/*
 * Requests the user's team info through the shared Retrofit API. The network call runs on an io
 * thread, and the result goes to the given callback on the Android main thread.
 */
package com.teltator.home.mvp.myteam;

import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.zss.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TeamInfoModel extends BaseModel
{
    void requestTeamInfo(ResultCallback callBack)
    {
        RetrofitClient.getInstance().apiService.getMyTeamV2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}
