/*
 * Renders a list of payment channels, each row showing the channel's logo and name plus a chosen
 * or unchosen marker. The row whose layout position equals selectedPosition gets the chosen marker
 * and every other row gets the unchosen one. setSelectedPosition moves the marker by storing the
 * new position and redrawing all rows.
 */
package com.teltator.home.mvp.vip;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.PayChannelBean;

import java.util.List;

public class ChosePayWayAdapter extends BaseQuickAdapter<PayChannelBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked before any tap; no bounds check is made, so a
     * position outside the list leaves no row marked.
     */
    private int selectedPosition = 0;// 默认选中的位置

    public ChosePayWayAdapter(int layoutResId, @Nullable List<PayChannelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayChannelBean item) {

        // Glide loads the logo from the channel's logo address into the same ImageView that the
        // POINT check below may switch to the wallet drawable.
        Glide.with(mContext).load(item.getChannelLogo()).into((ImageView) helper.getView(R.id.img));
        TextView channelNameTv=helper.getView(R.id.name_channel);
        ImageView img = helper.getView(R.id.img);

        channelNameTv.setText(item.getChannelName());
        if (item.getChannelCode().equals("POINT")) {
            img.setImageResource(R.drawable.wallet);
        }
        // The row's layout position is compared with the stored value, so callers must pass
        // positions in that same numbering.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setImageResource(R.id.img_choose, R.mipmap.choose_pay);
        } else {
            helper.setImageResource(R.id.img_choose, R.mipmap.un_choose_pay);
        }

    }

    // 获取选中项的位置
    public int getSelectedPosition() {
        return selectedPosition;
    }

    // 设置选中项的位置
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is rebound because convert is the only place the marker is set; without this
        // the previously chosen row would keep its marker.
        notifyDataSetChanged();

    }


}
