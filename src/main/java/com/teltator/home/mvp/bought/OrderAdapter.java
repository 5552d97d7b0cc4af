/*
 * Binds each OrderBean to one row of the bought-orders list. A row shows a Glide-loaded cover, the
 * title, the subtitle and the end time, plus one view that is shown or hidden by the topic-expiry
 * flag. The caller supplies the row layout and the first list.
 */
package com.teltator.home.mvp.bought;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public OrderAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // One placeholder image covers loading, a failed load and a null address, so all three
        // cases show the same picture.
        RequestOptions options = new RequestOptions()
                // 设置加载中以及加载失败图片
                .placeholder(R.mipmap.icon_placeholder_video)
                .error(R.mipmap.icon_placeholder_video)
                .fallback(R.mipmap.icon_placeholder_video);
        // 请求加载图片
        Glide.with(mContext)
                .load(item.getDisplayPic())
                .apply(options)
                .into((ImageView) helper.getView(R.id.order_image));

        helper.setText(R.id.order_title,item.getTitle());
        helper.setText(R.id.order_subtitle,item.getSubtitle());

        helper.setText(R.id.order_end_time,"到期时间:"+item.getTopicEndTime());
        // setGone shows the view when the flag is true and removes it when false, so the view
        // appears only for orders whose getTopicExpire is true.
        helper.setGone(R.id.order_watch_course,item.getTopicExpire());
        // addOnClickListener sends clicks on the view with this id to the adapter's item-child
        // click listener, not to the row click listener.
        helper.addOnClickListener(2131362184);
    }
}
