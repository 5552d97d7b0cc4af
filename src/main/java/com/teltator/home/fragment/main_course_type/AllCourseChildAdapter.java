/*
 * Renders the course-type screen's flattened list with three view types: course rows, module
 * headers and a footer. A course row gets its title, lesson progress, prices, view count and a
 * Glide-loaded cover. The visibility of its price, old price, button and badge views is then
 * chosen in one of two branches, picked by the item's belongsTo value. Headers show only the
 * module name, and the footer clears its title.
 */
package com.teltator.home.fragment.main_course_type;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.CourseScrollBean;
import com.teltator.home.ui.widget.RoundedCornersTransform;

import java.util.List;

public class AllCourseChildAdapter extends BaseMultiItemQuickAdapter<CourseScrollBean, BaseViewHolder> {

    public AllCourseChildAdapter(@Nullable List<CourseScrollBean> data) {
        super(data);
        // Type 0 is a course row, 1 a module header and 2 the footer, matching the types
        // MainTypeActivity assigns.
        addItemType(0, 2131558549);
        addItemType(1, 2131558551);
        addItemType(2, 2131558591);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseScrollBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_name, item.getTitle());
                helper.setText(R.id.tv_content, item.getSubtitle());

                String content = "";
                // Example: a course still updating with 12 of 30 lessons reads 更新至12节/共30节
                // (updated to 12, 30 in all), while a finished one reads 已完结/共30节.
                if (item.isContinueUpdating()) {
                    content = "更新至" + item.getCourseSize() + "节/共" + item.getCourseTotalSize() + "节";
                }
                else {
                    content = "已完结/共" + item.getCourseTotalSize() + "节";
                }
                helper.setText(R.id.tv_bottom, content);

                helper.setText(R.id.tv_price, "¥" + item.getPrice() + "/年");
                TextView tvOld = helper.getView(R.id.tv_old_price);
                // Strike-through marks the original price; anti-aliasing is set too because
                // setFlags replaces the whole flag set.
                tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中间横线
                tvOld.setText("¥" + item.getOriginalPrice());

                String watchCount = "";

                // Counts above 9999 go through StringUtils.formatTenThousands with a 万 (ten
                // thousand) suffix, so 12345 takes that path; 9999 and below print as plain
                // digits.
                if (item.getDisplayCount() > 9999) {
                    watchCount = StringUtils.formatTenThousands(item.getDisplayCount()) + "万";
                }
                else {
                    watchCount = item.getDisplayCount() + "";
                }
                helper.setText(R.id.tv_watch_count, watchCount);

                ImageView imageView = helper.getView(R.id.iv_type);

                // Corners are rounded with a radius of 4, and one drawable serves as placeholder,
                // error and fallback image, so a slow, failing or null cover URL shows the same
                // picture.
                RequestOptions options = new RequestOptions().transform(new RoundedCornersTransform(4))
                        .placeholder(2131231321)
                        .error(2131231321)
                        .fallback(2131231321);

                Glide.with(AppUtils.getAppContext()).load(item.getDisplayPic()).apply(options).into(imageView);

                // Courses whose belongsTo, upper-cased, equals a string resource take this branch,
                // which always shows the badge view. Throughout, setGone(id, true) makes a view
                // visible and setGone(id, false) removes it from layout.
                if (!StringUtils.isEmpty(item.getBelongsTo()) && item.getBelongsTo().toUpperCase().equals(AppUtils.getStringRes(2131886353))) {
                    helper.setGone(R.id.iv_son, true);

                    helper.setImageResource(R.id.iv_son, 2131230990);
                    // The checks run in priority order (VIP, bought, free, then discounted), and
                    // only the first that holds sets the views; VIP and bought rows show only a
                    // status button.
                    if (item.isVipFlag()) {
                        helper.setGone(R.id.tv_old_price, false);
                        helper.setGone(R.id.tv_price, false);
                        helper.setGone(R.id.tv_button, true);
                        helper.setText(R.id.tv_button, "已订阅");
                    }
                    else if (item.isBuy()){
                        helper.setGone(R.id.tv_old_price, false);
                        helper.setGone(R.id.tv_price, false);
                        helper.setGone(R.id.tv_button, true);
                        helper.setText(R.id.tv_button, "已购买");
                    }
                    else if (item.isFree()) {
                        // A free course hides the price but keeps the crossed-out original price
                        // visible next to the 免费 (free) button.
                        helper.setGone(R.id.tv_price, false);
                        helper.setGone(R.id.tv_button, true);
                        helper.setGone(R.id.tv_old_price, true);
                        helper.setText(R.id.tv_button, "免费");
                    }
                    else {  //显示折扣价格
                        helper.setGone(R.id.tv_price, true);
                        helper.setGone(R.id.tv_button, false);
                        // The old price and the alternate badge appear only when there is an old
                        // price and the two prices differ by equals.
                        if (item.getOriginalPrice() == null || item.getOriginalPrice().equals(item.getPrice())) {
                            helper.setGone(R.id.tv_old_price, false);
                        }
                        else {
                            helper.setGone(R.id.tv_old_price, true);
                            // With a real discount the badge image is switched to a second
                            // drawable.
                            helper.setImageResource(R.id.iv_son, 2131230989);
                        }
                    }
                }
                else {
                    helper.setGone(R.id.iv_son, false);
                    if (item.isBuy()) {  //已购买直接显示按钮
                        helper.setGone(R.id.tv_price, false);
                        helper.setGone(R.id.tv_old_price, false);
                        helper.setGone(R.id.tv_button, true);
                        helper.setText(R.id.tv_button, "已购买");
                    }
                    else {  //显示折扣
                        // Any exception from the price comparison is swallowed, so the free/priced
                        // step below still runs.
                        try {
                            if (item.getOriginalPrice() == null || item.getOriginalPrice().equals(item.getPrice())) {
                                helper.setGone(R.id.tv_old_price, false);
                                helper.setGone(R.id.iv_son, false);
                            }else {
                                helper.setGone(R.id.tv_old_price, true);
                                helper.setImageResource(R.id.iv_son, 2131230989);
                                helper.setGone(R.id.iv_son, true);
                            }
                        }
                        catch (Exception e) {

                        }
                        //单价/按钮  显示
                        if (item.isFree()) {
                            helper.setGone(R.id.tv_price, false);
                            helper.setGone(R.id.tv_button, true);
                            helper.setText(R.id.tv_button, "免费");
                        }
                        else {
                            helper.setGone(R.id.tv_price, true);
                            helper.setGone(R.id.tv_button, false);
                        }
                    }
                }

                break;

            case 1:
                helper.setText(R.id.tv_index, item.getIndexName());
                break;

            case 2:
                helper.setText(R.id.tv_empty_title, "");
                break;

        }
    }
}
