/*
 * Fetches area lists, saves edited profile data and fetches a token through PersonInfoModel; each
 * request passes a ResultCallback, and either its onFailure or its onSuccess runs with the result.
 * Area results are parsed into AreaBean objects, and their nested city lists are filled in by hand
 * before PersonInfoView.showAreaList receives them. A saved profile comes back as a PersonInfoBean
 * for showPersonInfo. The token call shows nothing and stores the token and url through UserUtils.
 */
package com.teltator.home.mvp.person;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.AreaBean;
import com.teltator.home.entity.PersonInfoBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.entity.TokenBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class PersonInfoPresenter extends BasePresenter<PersonInfoModel, PersonInfoView> {

    public PersonInfoPresenter(PersonInfoModel model, PersonInfoView view) {
        super(model, view);
    }

    /**
     * 加载地区信息
     */
    public void loadAreas() {
        getModel().requestAreas(new ResultCallback() {
            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(ResultBean bean) {
                // The same data string is parsed twice, once as raw JSON and once as beans, so
                // index i in jsonArray and in areaBeans points at the same area. The loop relies
                // on that pairing.
                JSONArray jsonArray = JSON.parseArray(bean.getData());
                List<AreaBean> areaBeans = JsonUtils.parseList(bean.getData(), AreaBean.class);
                for (int i = 0; i < areaBeans.size(); i++) {
                    JSONObject subObject = (JSONObject) jsonArray.get(i);
                    JSONArray array = null;
                    try {
                        // The city list sits under the JSON key zoneCities and is copied onto the
                        // bean's zoneCityList. If reading it throws, the trace is printed and
                        // array stays null.
                        array = subObject.getJSONArray("zoneCities");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The nested array is turned back into a JSON string so JsonUtils.parseList
                    // can build ZoneCityListBean objects from it.
                    List<AreaBean.ZoneCityListBean> cityListBeans = JsonUtils.parseList(JsonUtils.toJson(array), AreaBean.ZoneCityListBean.class);
                    areaBeans.get(i).setZoneCityList(cityListBeans);
                }
                getView().showAreaList(areaBeans);
            }
        });
    }

    /**
     * 上传完善的个人信息
     *
     * @param nickName
     * @param sex
     * @param birthday
     * @param province
     * @param city
     * @param intro
     * @param isOpen
     * @param avatar   the address of a newly uploaded avatar, or null to keep the current one
     */
    public void savePersonInfo(String nickName, String sex, String birthday, String province,
                               String city, String intro, boolean isOpen, String avatar) {
        getModel().updatePersonInfo(nickName, sex, birthday, province, city, intro, isOpen, avatar,
                new ResultCallback() {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onSuccess(ResultBean bean) {
                        // The response data is parsed as the updated profile and handed straight
                        // to the view.
                        PersonInfoBean infoBean = JsonUtils.parseObject(bean.getData(), PersonInfoBean.class);
                        getView().showPersonInfo(infoBean);
                    }
                });
    }

    //获取token并保存token和url
    public void loadToken(){
        getModel().requestToken(new ResultCallback() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onSuccess(ResultBean bean) {
                TokenBean tokenBean = JsonUtils.parseObject(bean.getData(), TokenBean.class);
                UserUtils.saveToken(tokenBean.getToken());
                UserUtils.saveUrl(tokenBean.getUrl());
            }
        });
    }
}
