/*
 * Binds each course item to a list row showing its sort number and title, shows a text_state label
 * when the item cannot play, and colors the number and name of the row at selectedPosition with
 * colorPrimary and of every other row with text2.
 */
package com.teltator.home.GSYVideoPlayer;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.CoursePlayerBean;

import java.util.List;

public class AntholigyAdapter extends BaseQuickAdapter<CoursePlayerBean.CoursesBean, BaseViewHolder> {
    /**
     * Compared with each holder's layout position in convert; an int field starts at 0, so the
     * first row matches until the value changes.
     */
    private int selectedPosition;

    public int getSelectedPosition(){
        return selectedPosition;
    }

    public AntholigyAdapter(int layoutResId, @Nullable List<CoursePlayerBean.CoursesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePlayerBean.CoursesBean item) {
        helper.setText(R.id.tv_number,item.getSort())
                .setText(R.id.tv_name,item.getTitle());

        // Both branches call setVisible, so a recycled holder never keeps the previous row's setting.
        if (item.isCanPlay()){
            helper.setVisible(R.id.text_state, false);
        }else{
            helper.setVisible(R.id.text_state, true);
        }

        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_number, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setTextColor(R.id.tv_number, mContext.getResources().getColor(R.color.text2));
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.text2));
        }


    }

}
