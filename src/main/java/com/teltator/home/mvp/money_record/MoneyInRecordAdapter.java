/*
 * Fills each income-record row from a MoneyInRecordBean and lets the user expand or collapse a
 * hidden detail area per row. convert sets whether the detail button shows, resets the row to
 * closed, binds the text fields and installs a click listener that toggles the hidden area. The
 * button's current label ("详情" or "收起") is the only record of whether a row is open.
 */
package com.teltator.home.mvp.money_record;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.MoneyInRecordBean;

import java.util.List;

public class MoneyInRecordAdapter extends BaseQuickAdapter<MoneyInRecordBean, BaseViewHolder> {
    public MoneyInRecordAdapter(int layoutResId, @Nullable List<MoneyInRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MoneyInRecordBean item) {
        // 仅当 showDetail 为 "true" 时显示详情按钮
        final TextView detailView = helper.getView(R.id.tv_detail);
        // The emptiness check runs before equals. Any other value, including a differently cased
        // one, hides the button.
        if (StringUtils.isNotEmpty(item.getShowDetail()) && item.getShowDetail().equals("true")) {
            detailView.setVisibility(View.VISIBLE);
        } else {
            detailView.setVisibility(View.GONE);
        }
        // A reused row may have been opened for another record: each row starts closed.
        helper.setGone(R.id.layout_hidden, false);
        // Icon and label are reset on every bind because the listener below reads the label to
        // choose a direction, so each row must start at "详情".
        detailView.setCompoundDrawables(null, null, ImageUtils.loadDrawable(R.drawable.xiangqing), null);
        detailView.setText("详情");
        helper.setText(R.id.tv_income_name, item.getIncomeName()); // 收入名称
        helper.setText(R.id.tv_income_amount, item.getIncomeAmount()); // 收入金额
        // Shows the prefix alone when the nickname is empty, otherwise prefix then nickname, e.g.
        // prefix "A" and nickname "B" give "AB".
        helper.setText(R.id.tv_nick_name, StringUtils.isEmpty(item.getNickName())?item.getPrefixName():item.getPrefixName()+item.getNickName()); // 昵称相关
        helper.setText(R.id.tv_topic_name, item.getTopicName()); // 题目名称
        helper.setText(R.id.tv_topic_price, item.getTopicPrice()); // 题目售价
        helper.setText(R.id.tv_income_time, item.getIncomeTime()); // 收入时间

        // A new listener replaces the previous record's on each bind. It captures this helper, so
        // it opens or closes only the row it was bound with.
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailView.getText().equals("详情")) {
                    // 打开详情
                    helper.setGone(R.id.layout_hidden, true);
                    Drawable drawable = ImageUtils.loadDrawable(R.drawable.shouqi);
                    detailView.setCompoundDrawables(null, null, drawable, null);
                    // Padding is set only on a click, so a row never clicked keeps the view's own
                    // drawable padding.
                    detailView.setCompoundDrawablePadding(AppUtils.dpToPx(5));
                    detailView.setText("收起");
                } else {
                    // 关闭详情
                    helper.setGone(R.id.layout_hidden, false);
                    Drawable drawable = ImageUtils.loadDrawable(R.drawable.xiangqing);
                    detailView.setCompoundDrawables(null, null, drawable, null);
                    detailView.setCompoundDrawablePadding(AppUtils.dpToPx(5));
                    detailView.setText("详情");
                }
            }
        });
    }
}
