/*
 * Supplies image-only cards to a LoopRecyclerView. Each bound position loads the display picture
 * of the matching entry in the inherited roomList into a rounded cover. Taps are forwarded, with
 * that position, to an optional OnItemClickListener.
 */
package com.teltator.home.fragment.main_home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltator.home.R;
import com.teltator.home.base.OnItemClickListener;
import com.teltator.home.config.AppUtils;
import com.teltator.home.ui.widget.LoopRecyclerView;
import com.teltator.home.ui.widget.RoundedCornersTransform;

public class HomeOffLineAdapter extends LoopRecyclerView.LoopAdapter<MyViewHolder> {


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context=parent.getContext();
        View view=LayoutInflater.from(context).inflate(R.layout.adapter_offline_img_only,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void bindItem(MyViewHolder holder, int position) {
        ImageView iv_cover = holder.itemView.findViewById(R.id.iv_griditem_cover);

        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransform( 4))
                .placeholder(R.drawable.photo_fail_150)
                .error(R.drawable.photo_fail_150)
                .fallback(R.drawable.photo_fail_150);
        // Glide gets the application context, so the request follows the application's lifecycle
        // rather than a screen's. fallback covers a null picture and error covers a failed load.
        Glide.with(AppUtils.getAppContext())
                .load(roomList.get(position).getDisplayPic())
                .apply(options)
                .into(iv_cover);

        // A new listener is set on every bind and captures this call's position. The position it
        // reports is therefore the one the view was last bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so the listener may be set after items are bound; taps are
                // ignored while it is null.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
