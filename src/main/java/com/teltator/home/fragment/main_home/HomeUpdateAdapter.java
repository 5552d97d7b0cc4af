/*
 * Binds NewCourseBean items to course rows. Each row shows a creation date cut to 11 characters, a
 * video or audio label from courseType, and the course cover loaded by Glide with disk caching
 * off.
 */
package com.teltator.home.fragment.main_home;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.NewCourseBean;
import com.teltator.home.ui.widget.RoundedCornersTransform;

import java.util.List;

public class HomeUpdateAdapter extends BaseQuickAdapter<NewCourseBean, BaseViewHolder> {


    public HomeUpdateAdapter(int layoutResId, @Nullable List<NewCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewCourseBean item) {
        //时间
        String date = AppUtils.formatDateString(item.getCreateTime() + "");
        // A result of 11 or more characters keeps its first 11, so a 19-character date loses its
        // last 8. A 10-character result shows "--" in place of a date.
        if (date.length() > 10) {
            helper.setText(R.id.adapter_day, date.substring(0, 11));
        } else {
            helper.setText(R.id.adapter_day, "--");
        }
        //类型
        if (item.getCourseType().equals("video")) {
            helper.setText(R.id.adapter_course_type, "视频");
        } else {
            helper.setText(R.id.adapter_course_type, "音频");
        }

        ImageView iv_cover = helper.getView(R.id.iv_update_cover);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.photo_fail_150)
                .error(R.drawable.photo_fail_150)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.NORMAL)
                .transform(new RoundedCornersTransform( 5));

        // Unlike the other lists, the cover comes from getCourseCover rather than getDisplayPic.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getCourseCover())
                .apply(options)
                .into(iv_cover);




    }

}
