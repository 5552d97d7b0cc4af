/*
 * Single callback through which the presenter hands the parsed material bean to the screen.
 */
package com.teltator.home.mvp.receive_material;

import com.teltator.home.entity.ReceiveMaterialBean;
import com.zss.ui.mvp.base.ViewCallback;

public interface ReceiveMaterialView extends ViewCallback {
    void showMaterial(ReceiveMaterialBean bean);
}
