/*
 * Binds each InviteBean to a row of the invited-friends list: avatar, nickname and, when present,
 * the VIP due time. It registers the phone and message icons as child-click views, so taps on them
 * reach the activity's OnItemChildClickListener with the row position.
 */
package com.teltator.home.mvp.invite_friend;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.entity.InviteBean;

import java.util.List;

public class InviteFriendAdapter extends BaseQuickAdapter<InviteBean, BaseViewHolder> {

    public InviteFriendAdapter(int layoutResId, @Nullable List<InviteBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteBean item) {
        // Loads the avatar URL into the row's image view, with the default avatar resource passed
        // as the placeholder.
        ImageUtils.loadImage(R.drawable.icon_default_avatar, holder.getView(R.id.mySimpleDraweeView), item.getAvatar());
        holder.setText(R.id.tv_name, item.getNickName());
        TextView vipStatusTv = holder.getView(R.id.tv_vip_status);
        TextView vipTimeTv = holder.getView(R.id.tv_vip_time);
        // Both branches set visibility explicitly because rows are reused; a null or empty due
        // time hides both VIP views, and the status label's text comes from the layout.
        if (TextUtils.isEmpty(item.getHappinessVipDueTime())){
            vipStatusTv.setVisibility(View.GONE);
            vipTimeTv.setVisibility(View.GONE);
        }else {
            vipStatusTv.setVisibility(View.VISIBLE);
            vipTimeTv.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_vip_time, item.getHappinessVipDueTime());

        }
        // Without these registrations, taps on the icons would not reach the activity's
        // child-click listener.
        holder.addOnClickListener(R.id.iv_phone);
        holder.addOnClickListener(R.id.iv_msg);
    }
}
