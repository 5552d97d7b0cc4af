/*
 * Draws the module list on the left of the course-type screen. The row whose layout position
 * equals selectedPosition is highlighted with a bold name, different colors and a visible
 * indicator line. Changing the selection rebinds every row, so the old highlight is cleared.
 */
package com.teltator.home.fragment.main_course_type;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.entity.AllCourseBean;

import java.util.List;

public class AllCourseClassifyAdapter extends BaseQuickAdapter<AllCourseBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first module is highlighted before any scroll or selection.
     */
    private int selectedPosition;

    public AllCourseClassifyAdapter(int layoutResId, @Nullable List<AllCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCourseBean item) {
        helper.setText(R.id.tv_name, item.getModuleName());

        // Both branches set text color, line, typeface and background, because recycled rows would
        // otherwise keep the previous row's styling.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(2131099701));
            helper.setVisible(R.id.view_line, true);
            ((TextView)helper.getView(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            helper.setBackgroundColor(R.id.clazz_root, mContext.getResources().getColor(2131099728));
        }
        else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(2131099706));
            helper.setVisible(R.id.view_line, false);
            ((TextView)helper.getView(R.id.tv_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            helper.setBackgroundColor(R.id.clazz_root, mContext.getResources().getColor(2131099732));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
