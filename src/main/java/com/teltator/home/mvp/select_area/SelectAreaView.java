/*
 * Screen callbacks that receive area lists: one for a whole level, one for the children of a
 * chosen area.
 */
package com.teltator.home.mvp.select_area;

import com.teltator.home.entity.Area;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface SelectAreaView extends ViewCallback {

    /**
     * 省份 市 区
     * @param results
     */
    void showAreas(List<Area> results);

    /**
     * 下级地区列表
     */
    void showChildAreas(List<Area> results);
}
