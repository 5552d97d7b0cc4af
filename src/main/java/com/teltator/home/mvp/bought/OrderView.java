/*
 * Screen callbacks that receive a page of orders or an error message from the presenter.
 */
package com.teltator.home.mvp.bought;

import com.teltator.home.entity.OrderBean;
import com.zss.ui.mvp.base.ViewCallback;

import java.util.List;

public interface OrderView extends ViewCallback {
     void showOrders(List<OrderBean> orderBeans);
     void showError(String msg);

}
