package com.teltator.home.fragment.main_msg;

import com.teltator.home.entity.MessageTypeBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.zss.ui.util.JsonUtils;
import com.zss.ui.mvp.base.BasePresenter;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageModel, MessageView> {


    public MessagePresenter(MessageModel model, MessageView view) {
        super(model, view);
    }

    void loadMessages() {
    getModel().requestMessages(new ResultCallback() {
        @Override
        public void onFail(String result) {
            getView().showError(result);
        }

        @Override
        public void onSuccess(ResultBean result) {
            List<MessageTypeBean> typeBeans= JsonUtils.parseList(result.getData(), MessageTypeBean.class);
            getView().showMessages(typeBeans);
        }
    });
 }

}
