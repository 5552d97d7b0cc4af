/*
 * Binds CourseOfflineBean items in a BaseQuickAdapter list, showing only each course's display
 * picture with rounded corners. There is no text and no click handling. The layout passed to the
 * constructor must contain iv_griditem_cover.
 */
package com.teltator.home.fragment.main_home;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.CourseOfflineBean;
import com.teltator.home.ui.widget.RoundedCornersTransform;

import java.util.List;

public class HomeTypeAdapter extends BaseQuickAdapter<CourseOfflineBean, BaseViewHolder> {


    public HomeTypeAdapter(int layoutResId, @Nullable List<CourseOfflineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseOfflineBean item) {

        ImageView iv_cover = helper.itemView.findViewById(R.id.iv_griditem_cover);

        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransform( 4))
                .placeholder(R.drawable.photo_fail_150)
                .error(R.drawable.photo_fail_150)
                .fallback(R.drawable.photo_fail_150);
        // Loads through the application context with the same transform, placeholder, error and
        // fallback drawables as HomeOffLineAdapter, so covers in both offline lists look alike.
        Glide.with(AppUtils.getAppContext())
                .load(item.getDisplayPic())
                .apply(options)
                .into(iv_cover);

    }

}
