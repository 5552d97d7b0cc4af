/*
 * Renders hot-course rows whose layout holds a left-styled and a right-styled variant. item_type 1
 * shows the left one and any other value shows the right one; the unused variant is set GONE. Each
 * variant fills a video or audio label, the title, an update date cut to 11 characters, a play
 * count and a rounded cover. Both visibilities are set on every bind, because a recycled row may
 * arrive showing either variant.
 */
package com.teltator.home.fragment.main_home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.HomeHotBean;
import com.teltator.home.ui.widget.RoundedCornersTransform;

import java.util.List;

public class HomeHotAdapter extends BaseQuickAdapter<HomeHotBean, BaseViewHolder> {


    public HomeHotAdapter(int layoutResId, @Nullable List<HomeHotBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final HomeHotBean item) {

        if (item.getItem_type() == 1) {
            helper.getView(R.id.lv_hot_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.lv_hot_right).setVisibility(View.GONE);

            // The comparison is exact and case-sensitive. Only "video" gives 视频; any other value,
            // such as "Video" or "audio", gives 音频.
            if (item.getCourseType().equals("video")) {
                helper.setText(R.id.tv_hot_flag_left, "视频");
            } else {
                helper.setText(R.id.tv_hot_flag_left, "音频");
            }

            ((TextView) helper.getView(R.id.tv_hot_title_left)).setText(item.getTitle());

            // The left variant appends " 上线" with a leading space, while the right variant appends
            // "上线" without one.
            TextView tv_up_time = helper.getView(R.id.tv_up_time_left);
            String date = AppUtils.formatDateString(item.getUpdateTime());
            // A length above 10 means at least 11 characters, so substring(0, 11) stays in range.
            // For example, a 19-character date keeps its first 11. Shorter strings clear the
            // view's text, which a recycled row may still hold.
            if (date.length() > 10) {
                tv_up_time.setText(date.substring(0, 11) + " 上线");
            } else {
                tv_up_time.setText("");
            }

            // A null play count shows "1", as in the right layout.
            ((TextView) helper.getView(R.id.tv_hot_play_count_left)).setText(null != item.getPlayCounts() ? item.getPlayCounts() + "次播放" : "1");

            // Both variants build identical options, so a change to one cover's look has to be
            // repeated in the other branch to keep them matching.
            ImageView imgCover = helper.getView(R.id.iv_hot_cover_left);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.photo_fail_150)
                    .error(R.drawable.photo_fail_150)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.NORMAL)
                    .transform(new RoundedCornersTransform(5));

            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getDisplayPic())
                    .apply(options)
                    .into(imgCover);


        } else {
            // Every item_type other than 1, such as 0 or 2, lands in this branch.
            helper.getView(R.id.lv_hot_left).setVisibility(View.GONE);
            helper.getView(R.id.lv_hot_right).setVisibility(View.VISIBLE);

            if (item.getCourseType().equals("video")) {
                helper.setText(R.id.tv_hot_flag_right, "视频");
            } else {
                helper.setText(R.id.tv_hot_flag_right, "音频");
            }

            helper.setText(R.id.tv_hot_title_right, item.getTitle());

            String date = AppUtils.formatDateString(item.getUpdateTime());
            // Same cut as the left side: a 16-character date keeps characters 0 to 10 before 上线 is
            // added, and a date of 10 or fewer characters leaves the text empty.
            if (date.length() > 10) {
                helper.setText(R.id.tv_up_time_right, date.substring(0, 11) + "上线");
            } else {
                helper.setText(R.id.tv_up_time_right, "");
            }


            // A null play count shows the text "1" here, as in the left layout.
            if (null != item.getPlayCounts()) {
                helper.setText(R.id.tv_hot_play_count_right, item.getPlayCounts() + "次播放");
            } else {
                helper.setText(R.id.tv_hot_play_count_right, "1" );
            }

            ImageView imgCover = helper.getView(R.id.iv_hot_cover_right);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.photo_fail_150)
                    .error(R.drawable.photo_fail_150)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.NORMAL)
                    .transform(new RoundedCornersTransform(5));

            // Loads through mContext exactly as the left branch does, with the photo_fail_150
            // drawable both while loading and on failure.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getDisplayPic())
                    .apply(options)
                    .into(imgCover);

        }

    }

}
