package com.teltator.home.fragment.main_msg;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;

import java.util.List;

public class HomeMsgAdapter extends BaseQuickAdapter<com.teltator.home.entity.MessageTypeBean, BaseViewHolder> {
    public HomeMsgAdapter(int layoutResId, @Nullable List<com.teltator.home.entity.MessageTypeBean> data) {
        super(layoutResId, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, com.teltator.home.entity.MessageTypeBean item) {
        helper.setText(R.id.tv_type_name,item.getType());
        if ( item.getSendTime()!=null){
            helper.setText(R.id.tv_creat_time,item.getSendTime());
        }else{
            helper.setText(R.id.tv_creat_time, "\u6682\u65e0\u65b0\u6d88\u606f");
        }
        if (item.getUnreadNum()>0){
            helper.setGone(R.id.tv_msg_num, true);
            if (item.getUnreadNum()>99){
                helper.setText(R.id.tv_msg_num,"...");
            }else{
                helper.setText(R.id.tv_msg_num,item.getUnreadNum()+"");
            }
        }else{
            helper.setGone(R.id.tv_msg_num, false);
        }
        switch (item.getType()){
            case "ACCOUNT"://"账户消息"
                helper.setText(R.id.tv_type_name,"\u8d26\u6237\u6d88\u606f");
                helper.setImageResource(R.id.iv_icon,R.mipmap.account_icon);
                break;
                case "ACTIVITY"://"活动消息"
                helper.setText(R.id.tv_type_name,"\u6d3b\u52a8\u6d88\u606f");
                helper.setImageResource(R.id.iv_icon,R.mipmap.msg_activity_icon);
                break;
                case "COURSE"://"课程消息"
                helper.setText(R.id.tv_type_name,"\u8bfe\u7a0b\u6d88\u606f");
                helper.setImageResource(R.id.iv_icon,R.mipmap.course_icon);
                break;
                case "SYSTEM"://"系统消息"
                default:
                helper.setText(R.id.tv_type_name,"\u7cfb\u7edf\u6d88\u606f");
                helper.setImageResource(R.id.iv_icon,R.mipmap.system_icon);
                break;
        }
    }
}
