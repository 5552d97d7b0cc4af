/*
 * Renders search results as a list with two row layouts. Item type 1 is an album row showing
 * update progress, prices, play count, and purchase or subscription state. Item type 2 is a video
 * row showing index, duration and free or unlocked state. Every row first gets its title, subtitle
 * and rounded cover image, and then the fields of its own layout. When the mode passed in is "1",
 * getItemCount caps the visible rows at three, while the data list keeps every item.
 */
package com.teltator.home.mvp.search;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.config.AppUtils;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.DateFormatter;
import com.teltator.home.entity.SearchBean;
import com.teltator.home.ui.widget.RoundedCornersTransform;

import java.util.List;

public class SearchChildAdapter extends BaseMultiItemQuickAdapter<SearchBean.SearchResultsBean,BaseViewHolder> {

    /*为"1"时最多显示3条*/
    private String displayMode;

    /**
     * Type 1 maps to the album layout and type 2 to the video layout, and each bean supplies its
     * own type. Only the mode value "1" changes behaviour, in getItemCount.
     */
    public SearchChildAdapter(List<SearchBean.SearchResultsBean> data,String mode) {
        super(data);
        addItemType(1, R.layout.item_search_album);
        addItemType(2, R.layout.item_search_video);
        displayMode=mode;
    }

    /**
     * Visibility of the price, fee, tag and lock views is set on every bind, so a recycled row
     * does not keep the state of the item it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchBean.SearchResultsBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getSubtitle());
        ImageView imageView=helper.getView(R.id.iv_search_cover);
        // The options are built on each bind. Placeholder, error and fallback all use the same
        // album image, so a missing or failed picture still shows it.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransform(4))
                .placeholder(R.drawable.img_album)
                .error(R.drawable.img_album)
                .fallback(R.drawable.img_album);
        Glide.with(AppUtils.getAppContext())
                .load(item.getDisplayPic())
                .apply(options)
                .into(imageView);
        switch (helper.getItemViewType()){
          case 1:
              // For an album still updating with 12 of 30 lessons, the text reads 更新至12节/共30节, and
              // a finished one reads 已完结/共30节.
              if (item.isContinueUpdating()){
                  String   updateInfo="更新至"+item.getCourseSize()+"节"+"/"+
                          "共"+item.getCourseTotalSize()+"节";
                  helper.setText(R.id.tv_update_num,updateInfo);
              }else {
                  helper.setText(R.id.tv_update_num,"已完结/共"+item.getCourseTotalSize()+"节");
              }
              helper.setText(R.id.tv_price, "¥" + item.getPrice() + "/年");
                TextView     tvOldPrice =helper.getView(R.id.tv_old_price);
                // Setting the flags replaces the paint's existing flags, keeping only
                // strike-through and anti-aliasing for the original price.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOldPrice.setText("¥" + item.getOriginalPrice());

              // Counts up to 9999 show as plain digits; from 10000 the count goes through
              // formatTenThousands with 万 appended.
              if (item.getPlayCount()>9999){
                  helper.setText(R.id.tv_browse,StringUtils.formatTenThousands(item.getPlayCount())+"万");
              }else {
                  helper.setText(R.id.tv_browse,item.getPlayCount()+"");
              }
              //region 精品课 专栏
              if (StringUtils.isEmpty(item.getBelongsTo())||
                      !item.getBelongsTo().toUpperCase().
                              equals(AppUtils.getStringRes(R.string.boutique_course))){
                  // This is the ordinary album branch, taken when belongsTo is empty or, once
                  // uppercased, differs from the boutique_course string. Purchase is checked
                  // first: a bought album hides both prices and shows 已购买.
                  helper.setGone(R.id.tv_tag,false);
                  if (item.isBuy()) {
                      //已购买
                      helper.setGone(R.id.tv_old_price,false);
                      helper.setGone(R.id.tv_price,false);
                      helper.setGone(R.id.tv_fee,true);
                      helper.setText(R.id.tv_fee,"已购买");
                  }else {
                      // The struck-through old price and the special tag appear only when the
                      // original and current prices differ.
                      if (item.getOriginalPrice().equals(item.getPrice())){
                          helper.setGone(R.id.tv_old_price,false);
                          helper.setGone(R.id.tv_tag,false);
                      }else {
                          helper.setGone(R.id.tv_old_price,true);
                          helper.setImageResource(R.id.tv_tag,R.drawable.ic_album_tag_special);
                          helper.setGone(R.id.tv_tag,true);
                          helper.setImageResource(R.id.tv_tag,R.drawable.ic_album_tag_special);
                      }
                      // A free album hides the price and shows 免费 in tv_fee. Otherwise the price
                      // shows and tv_fee is hidden.
                      if (item.isFree()){
                          helper.setGone(R.id.tv_price,false);
                          helper.setGone(R.id.tv_fee,true);
                          helper.setText(R.id.tv_fee,"免费");
                      }else {
                          helper.setGone(R.id.tv_price,true);
                          helper.setGone(R.id.tv_fee,false);
                      }
                  }
              }
              else if (item.getBelongsTo().toUpperCase().
                      equals(AppUtils.getStringRes(R.string.boutique_course))){
                  // In the boutique branch the tag is always visible. It starts with the upgrade
                  // image, which a paid, not-bought album with unequal prices later swaps for the
                  // special image.
                  helper.setGone(R.id.tv_tag,true);
                  helper.setImageResource(R.id.tv_tag,R.drawable.ic_album_tag_upgrade);
                  // The checks run in order: subscription, then purchase, then free, then paid.
                  // The first one that holds decides what tv_fee says.
                  if (item.isVipFlag()){
                      //已订阅
                      helper.setGone(R.id.tv_old_price,false);
                      helper.setGone(R.id.tv_price,false);
                      helper.setGone(R.id.tv_fee,true);
                      helper.setText(R.id.tv_fee,"已订阅");
                  }
                  else {
                      if (item.isBuy()){
                          //已购买
                          helper.setGone(R.id.tv_old_price,false);
                          helper.setGone(R.id.tv_price,false);
                          helper.setGone(R.id.tv_fee,true);
                          helper.setText(R.id.tv_fee,"已购买");
                      }
                      else {
                          if (item.isFree()){
                              helper.setGone(R.id.tv_price,false);
                              helper.setGone(R.id.tv_fee,true);
                              helper.setText(R.id.tv_fee,"免费");
                              // Unlike the ordinary branch, a free boutique album shows the old
                              // price whatever the price comparison gives.
                              helper.setGone(R.id.tv_old_price,true);
                          }else {
                              helper.setGone(R.id.tv_price,true);
                              helper.setGone(R.id.tv_fee,false);
                              if (item.getOriginalPrice().equals(item.getPrice())){
                                  helper.setGone(R.id.tv_old_price,false);
                              }else {
                                  helper.setGone(R.id.tv_old_price,true);
                                  helper.setImageResource(R.id.tv_tag,R.drawable.ic_album_tag_special);
                              }
                          }

                      }
                  }
              }
              //endregion
              break;
          case 2:
              if (item.getPlayCount()>9999){
                  helper.setText(R.id.tv_browse,StringUtils.formatTenThousands(item.getPlayCount())+"万");
              }else {
                  helper.setText(R.id.tv_browse,item.getPlayCount()+"");
              }
              helper.setText(R.id.tv_number,item.getSort());
              // The tip view is shown only for classification 1.
              if (item.getClassification()==1){
                  helper.setGone(R.id.tv_tip,true);
              }else {
                  helper.setGone(R.id.tv_tip,false);
              }
              // getCourseTime is treated as seconds: it is compared with 3600 and multiplied by
              // 1000 for formatTime. For example, 4000 s is over an hour and uses HOUR_PATTERN,
              // while exactly 3600 s uses MINUTE_PATTERN.
              if (item.getCourseTime()>60*60){
                  helper.setText(R.id.tv_time, DateFormatter.formatTime(item.getCourseTime()*1000, DateFormatter.HOUR_PATTERN));
              }else {
                  helper.setText(R.id.tv_time, DateFormatter.formatTime(item.getCourseTime()*1000, DateFormatter.MINUTE_PATTERN));
              }
              //region 是否免费？
              if (item.isFree()){
                  helper.setGone(R.id.tv_fee,true);
                  helper.setGone(R.id.tv_lock,false);
                  helper.setText(R.id.tv_fee,"免费");
              }
              else{
                  if (item.isBuy()){
                      helper.setGone(R.id.tv_fee,true);
                      helper.setGone(R.id.tv_lock,false);
                      helper.setText(R.id.tv_fee,"已解锁");
                  }else {
                      helper.setGone(R.id.tv_fee,false);
                      helper.setGone(R.id.tv_lock,true);
                  }

              }
              //endregion
              break;
        }
    }

    /**
     * In mode "1" at most three rows are reported, so 5 results give 3 and 2 results give 2. Any
     * other mode reports every item in the data list.
     */
    @Override
    public int getItemCount() {
        int displayCount;
        if (StringUtils.isEqual(displayMode,"1")){
            if (getData().size() <= 3) {
                displayCount = getData().size();
            } else {
                displayCount = 3;
            }
            return  displayCount;
        }else {
            return getData().size();
        }
    }
}
