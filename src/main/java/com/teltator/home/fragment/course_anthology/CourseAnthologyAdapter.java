/*
 * Binds each course row: play count, title, last-study marker, lock state, duration, and either a
 * "studying" highlight or the row's index and progress. convert runs for every bound row and
 * compares the holder's layout position with selectedPosition. setSelectedPosition changes that
 * field and redraws every row, so the highlight moves to the new row. Every view it touches is set
 * in both branches, because reused holders would otherwise keep the state of an earlier row.
 */
package com.teltator.home.fragment.course_anthology;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.common.util.DateFormatter;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.TypefaceUtils;
import com.teltator.home.entity.CoursePlayerBean;

import java.text.DecimalFormat;
import java.util.List;

public class CourseAnthologyAdapter
        extends BaseQuickAdapter<CoursePlayerBean.CoursesBean, BaseViewHolder> {

    /**
     * Java gives this field a default of 0, so before any call the first row is drawn as the
     * selected one.
     */
    private int selectedPosition;

    public CourseAnthologyAdapter(int layoutResId, @Nullable List<CoursePlayerBean.CoursesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePlayerBean.CoursesBean item) {
        String playCount;
        // 9999 shows as "9999"; 10000 and above go through formatTenThousands and get the 万
        // suffix.
        if (item.getPlayCounts() > 9999) {
            playCount = StringUtils.formatTenThousands(item.getPlayCounts()) + "万";
        } else {
            playCount = item.getPlayCounts() + "";
        }
        // 播放次数
        helper.setText(R.id.tvPlayCount,playCount);
        // 设置课程title
        helper.setText(R.id.tx_course_name,item.getTitle());
        // 上次学习标记
        if (item.isLastStudy()) {
            helper.setVisible(R.id.course_icon,true);
        } else {
            helper.setVisible(R.id.course_icon,false);
        }
        // 设置解锁 unlock
        if (item.isFree()) {
            // 免费
            helper.setText(R.id.unlock,"免费");
            // setGone(id, true) makes the view VISIBLE and false makes it GONE, removing its
            // space; setVisible(id, false) makes it INVISIBLE instead.
            helper.setGone(R.id.unlock,true);
            helper.setGone(R.id.ll_card_lock,false);
        } else if (item.isBuy()){
            // 已购买
            helper.setText(R.id.unlock,"已解锁");
            helper.setGone(R.id.unlock,true);
            helper.setGone(R.id.ll_card_lock,false);
        } else {
            // Rows that are neither free nor bought hide the unlock label and show the lock card.
            helper.setGone(R.id.unlock,false);
            helper.setGone(R.id.ll_card_lock,true);
        }

        // Only the row at the chosen layout position gets the blue "学习中…" text and the selected
        // marker; its index is hidden.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setText(R.id.live_course_time,"学习中…");
            helper.setVisible(R.id.live_course_time,true);
            helper.setTextColor(R.id.live_course_time,
                    mContext.getResources().getColor(R.color.left_selector_blue));
            helper.setTextColor(R.id.tx_course_name,
                    mContext.getResources().getColor(R.color.colorPrimary));
            helper.setGone(R.id.ll_selected,true);
            helper.setGone(R.id.tvIndex,false);
        } else {
            // The colour is reset here because a reused holder may still carry the selected row's
            // colour.
            helper.setTextColor(R.id.live_course_time, mContext.getResources().getColor(R.color.tabUnderline));

            if (item.isFinish()) {
                // 完成
                helper.setVisible(R.id.live_course_time,true);
                helper.setText(R.id.live_course_time,"已学完");
            } else {
                // The cast makes this floating-point division; for example 30 of 600 gives 0.05,
                // which the 0% pattern shows as "已学5%".
                double progress = (double) item.getTopProgress() / (item.getCourseTime());
                String progressText = (new DecimalFormat("0%")).format(progress);
                // A value of 0.01 or less hides the label with INVISIBLE and clears its text, so
                // very small progress shows nothing.
                if (progress > 0.01) {
                    // 未完成，显示进度
                    helper.setVisible(R.id.live_course_time,true);
                    helper.setText(R.id.live_course_time,"已学" + progressText);
                } else {
                    helper.setVisible(R.id.live_course_time,false);
                    helper.setText(R.id.live_course_time,"");
                }
            }

            helper.setTextColor(R.id.tx_course_name,
                    mContext.getResources().getColor(R.color.left_selector_blue));
            helper.setGone(R.id.ll_selected,false);
            helper.setGone(R.id.tvIndex,true);
            // The index text is only filled on unselected rows, where tvIndex is visible.
            helper.setText(R.id.tvIndex,item.getSort());
            TypefaceUtils.setDinTypeface((TextView) helper.getView(R.id.tvIndex));
        }

        // 时长超过一小时时使用带小时的格式
        if (item.getCourseTime() > 60*60) {
            // A courseTime of 3601 takes the hour pattern, while 3600 takes the minute pattern;
            // either way the value is multiplied by 1000 before formatting.
            helper.setText(R.id.tv_duration,
                    DateFormatter.formatTime(item.getCourseTime()*1000, DateFormatter.HOUR_PATTERN));
        } else {
            helper.setText(R.id.tv_duration,
                    DateFormatter.formatTime(item.getCourseTime()*1000, DateFormatter.MINUTE_PATTERN));
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which also clears the highlight from the row that
     * was selected before.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

}
