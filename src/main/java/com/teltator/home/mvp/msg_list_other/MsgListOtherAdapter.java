/*
 * Binds each MessageBean to an item_my_message row: content text, formatted send time, an unread
 * marker and a detail area. The detail area is registered for child clicks, which the activity
 * handles, and it is hidden when the message has no forwardAddress.
 */
package com.teltator.home.mvp.msg_list_other;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.MessageBean;

import java.util.List;

public class MsgListOtherAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MsgListOtherAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {

        helper.setText(R.id.msg_content, item.getContent());
        helper.setText(R.id.msg_time, AppUtils.formatDateString(item.getSendTime()));
        // The title view also shows the content text, not a separate title field.
        helper.setText(R.id.msg_title, item.getContent());

        if (!item.getIsRead()) {
            helper.setVisible(R.id.isRead, true);
        } else {
            helper.setVisible(R.id.isRead, false);
        }
        // Registering rel_detail sends its taps, with the row position, to the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.rel_detail);
        if (StringUtils.isEmpty(item.getForwardAddress()))
            helper.setVisible(R.id.rel_detail, false);
        else {
            helper.setVisible(R.id.rel_detail, true);
        }

    }
}
