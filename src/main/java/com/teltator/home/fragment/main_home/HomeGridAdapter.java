/*
 * Binds each HomeGridBean to a grid cell: its title as text, and its display picture loaded by
 * Glide into a circular image view. The same classify drawable is shown while loading and on
 * error.
 */
package com.teltator.home.fragment.main_home;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.HomeGridBean;
import com.teltator.home.ui.widget.CircleImageView;

import java.util.List;

public class HomeGridAdapter extends BaseQuickAdapter<HomeGridBean, BaseViewHolder> {


    public HomeGridAdapter(int layoutResId, @Nullable List<HomeGridBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeGridBean item) {
        // Appending "" makes the text a String, so a null title would appear as the word null.
        helper.setText(R.id.tv_griditem_title, item.getTitle() + "");

        CircleImageView iv_cover = helper.getView(R.id.iv_griditem_cover);
        // Memory caching stays on while disk caching is off, so an image evicted from memory is
        // fetched again.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.classify)
                .error(R.drawable.classify)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.NORMAL);

        // asBitmap decodes a still image, so an animated source shows one frame. mContext is the
        // adapter's context held by BaseQuickAdapter.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getDisplayPic() + "")
                .apply(options)
                .into(iv_cover);

    }

}
