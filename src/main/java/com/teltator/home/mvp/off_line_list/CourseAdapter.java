/*
 * Fills each row of the offline course list from one CourseOfflineBean: an image loaded with
 * Glide, plus the title, description and end time. BaseQuickAdapter calls convert for every row it
 * binds.
 */
package com.teltator.home.mvp.off_line_list;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.CourseOfflineBean;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseOfflineBean, BaseViewHolder> {


    public CourseAdapter(int layoutResId, @Nullable List<CourseOfflineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOfflineBean item) {
        //加载图片设置图片显示样式
        RequestOptions options = new RequestOptions()
                .placeholder(2131231054)
                .error(2131231054)
                .fallback(2131231054);
        Glide.with(mContext).load(item.getDisplayPic())
                .apply(options)
                .into((ImageView) helper.getView(2131362157));

        helper.setText(R.id.text_title, item.getName());
        helper.setText(R.id.text_content, item.getDescription());
        // The end time is shown as the bean returns it, after a fixed label, with no formatting.
        helper.setText(R.id.text_time, "结束时间:" + item.getEndTime());
    }
}
