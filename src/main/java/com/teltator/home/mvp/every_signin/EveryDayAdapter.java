/*
 * Fills each list row from an EveryDayBean: title and content, an icon picked by the classify
 * string, a fixed label on the progress view, and the reward from the award JSON. The progress
 * view is registered for child clicks, so the host's item-child listener gets its taps.
 */
package com.teltator.home.mvp.every_signin;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.teltator.home.R;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.EveryDayBean;

import java.util.List;

public class EveryDayAdapter extends BaseQuickAdapter<EveryDayBean, BaseViewHolder> {

    public EveryDayAdapter(int layoutResId, @Nullable List<EveryDayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EveryDayBean bean) {
        holder.setText(R.id.tv_title, bean.getActivityTitle())
                .setText(R.id.tv_content, bean.getActivityContent());

        // Starts from the default icon, which stays when the classify matches none of the six
        // strings; getActivityClassify() must not be null because equals is called on it. The
        // checks are separate ifs on distinct strings, so at most one replaces the icon: "POINT_2"
        // gives sign_2_ic, "POINT_6" gives sign_6_ic, and "POINT", "POINT_3", "POINT_4" and
        // "POINT_5" all give sign_1_ic.
        Drawable icon = AppUtils.getDrawable(R.drawable.sign_default_ic);
        if (bean.getActivityClassify().equals("POINT")) {
            icon = AppUtils.getDrawable(R.drawable.sign_1_ic);
        }
        if (bean.getActivityClassify().equals("POINT_2")) {
            icon = AppUtils.getDrawable(R.drawable.sign_2_ic);
        }
        if (bean.getActivityClassify().equals("POINT_3")) {
            icon = AppUtils.getDrawable(R.drawable.sign_1_ic);
        }
        if (bean.getActivityClassify().equals("POINT_4")) {
            icon = AppUtils.getDrawable(R.drawable.sign_1_ic);
        }
        if (bean.getActivityClassify().equals("POINT_5")) {
            icon = AppUtils.getDrawable(R.drawable.sign_1_ic);
        }
        if (bean.getActivityClassify().equals("POINT_6")) {
            icon = AppUtils.getDrawable(R.drawable.sign_6_ic);
        }
        ((ImageView)holder.getView(R.id.sign_ic)).setImageDrawable(icon);

        TextView progressTv = holder.getView(R.id.tv_progress);
        bean.getFinishValue();
        bean.getTargetValue();
        progressTv.setText("赚动力值");

        // The award string is parsed with Gson into EveryDayBean.Award. A value of "0" clears
        // tv_point, and so does an empty or null award; any other value gets a plus sign, so "5"
        // shows "+5". Clearing matters because rows are recycled and would otherwise keep an
        // earlier row's points.
        if (!TextUtils.isEmpty(bean.getAward())) {
            EveryDayBean.Award award = new Gson().fromJson(bean.getAward(), EveryDayBean.Award.class);
            if (award.getValue().equals("0")) {
                holder.setText(R.id.tv_point, "");
            } else {
                holder.setText(R.id.tv_point, "+" + award.getValue());
            }
        } else {
            holder.setText(R.id.tv_point, "");
        }

        holder.addOnClickListener(R.id.tv_progress);
    }
}
