/*
 * Draws each MessageBean as a row showing its content as the title, its send time, an unread badge
 * and a link marker. BaseQuickAdapter calls convert for every row it binds.
 */
package com.teltator.home.mvp.msg_list;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.entity.MessageBean;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MsgListAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean bean) {
        holder.setText(R.id.tv_title, bean.getContent());
        holder.setText(R.id.tv_date, bean.getSendTime());
        // Rows are reused, so both branches set the unread badge; it is toggled with setGone
        // according to isRead.
        if (bean.getIsRead() == false) {
            holder.setGone(R.id.tv_unread, true);
        } else {
            holder.setGone(R.id.tv_unread, false);
        }
        // The link marker follows whether a forward address exists, the same test MsgListActivity
        // uses before navigating on a tap.
        if(StringUtils.isEmpty(bean.getForwardAddress())){
            holder.setVisible(R.id.iv_mark, false);
        }else{
            holder.setVisible(R.id.iv_mark, true);
        }
    }
}
