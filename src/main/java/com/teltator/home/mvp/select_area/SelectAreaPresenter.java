/*
 * Turns area lookups into requests. Each method builds a one-entry parameter map and calls the
 * matching SelectAreaModel method. On success it reads the "list" string from the response's JSON
 * object and parses it into Area objects. It sends these to showAreas for a level lookup and to
 * showChildAreas for a parent's children. Failures are ignored, so the view gets no callback at
 * all when a request fails.
 */
package com.teltator.home.mvp.select_area;

import com.teltator.home.entity.Area;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     file   : 选择地区 Presenter 层
 * </pre>
 */
public class SelectAreaPresenter extends BasePresenter<SelectAreaModel, SelectAreaView> {

    public SelectAreaPresenter(SelectAreaModel selectAreaModel, SelectAreaView selectAreaView) {
        super(selectAreaModel, selectAreaView);
    }

    void loadAreasByLevel(int level){
        Map<String, Object> params = new HashMap<>();
        // The level is boxed as an Integer under the key "level"; this map is the whole request.
        params.put("level", level);
        getModel().loadAreasByLevel(params, new ResultCallback() {
            @Override
            public void onSuccess(ResultBean result) {
                List<Area> areas = JsonUtils.parseArray(result.getJSONObject().optString("list"), Area.class);
                getView().showAreas(areas);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    void loadChildAreas(long parentId){
        Map<String, Object> params = new HashMap<>();
        // The parent area id goes in as a Long under "parentId".
        params.put("parentId", parentId);
        getModel().loadChildAreas(params, new ResultCallback() {
            @Override
            public void onSuccess(ResultBean result) {
                List<Area> areas = JsonUtils.parseArray(result.getJSONObject().optString("list"), Area.class);
                getView().showChildAreas(areas);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
