/*
 * Requests one page of bought orders through the model and passes the outcome to the view. A
 * failure passes on the error text. A success passes on the list parsed from the response data.
 */
package com.teltator.home.mvp.bought;

import com.teltator.home.entity.OrderBean;
import com.teltator.home.entity.OrderOutBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderBoughtModel, OrderView> {
    public OrderPresenter(OrderBoughtModel model, OrderView view) {
        super(model, view);
    }

    void loadOrders(int pageIndex,int pageSize) {
        getModel().requestOrders(pageIndex, pageSize, new ResultCallback() {
            @Override
            public void onError(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onSuccess(ResultBean res) {
            // The data string is parsed into an OrderOutBean, and its content list goes to the
            // view unchanged as that page's orders.
            OrderOutBean orderOutBean=JsonUtils.fromJson(res.getData(),OrderOutBean.class);
                List<OrderBean> orders= orderOutBean.getContent();
                getView().showOrders(orders);
            }
        });

    }
}
