/*
 * Lists the topics of one business module in pages, with pull-to-refresh and load-more. Each
 * request carries the module id, pageIndex and pageSize. showBusinessItems takes each returned
 * page, replaces or extends the adapter's data, and advances pageIndex. Tapping a row opens the
 * video route when the topic has courses and otherwise shows a toast. The nested adapter decides
 * each row's prices, label and badge from the topic's VIP, subscription, purchase and free flags.
 */
package com.teltator.home.mvp.business;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltator.home.R;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.BusinessSchoolBean;
import com.teltator.home.entity.BusinessSchoolItemBean;
import com.teltator.home.entity.CoursePlayerBean;
import com.teltator.home.ui.widget.RoundedCornersTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zss.ui.util.ToastUtils;
import com.zss.ui.fragment.BaseFragment;

import java.util.List;

//商学院二级页面
public class BusinessSchoolItemFragment extends BaseFragment<BusinessSchoolItemPresenter>
    implements BusinessSchoolItemView {
  @BindView(R.id.business_item_recycleview)
  RecyclerView business_item_recycleview;
  @BindView(R.id.business_item_refresh)
  SmartRefreshLayout business_item_refresh;
  /**
   * Module whose id keys every page request; the constructor keeps it in the arguments, from which
   * initView takes it, so a fragment restored by the fragment manager has it too.
   */
  private BusinessSchoolBean school;
  private BusinessSchoolItemAdapter adapter;
  /**
   * Index of the next page to request. At 0 the next result replaces the list, and each non-empty
   * page that arrives raises it by one.
   */
  private int pageIndex = 0;
  private int pageSize = 10;

  /**
   * The fragment manager re-creates fragments through this no-argument constructor; the module
   * then comes only from the arguments.
   */
  public BusinessSchoolItemFragment() {
  }

  public BusinessSchoolItemFragment(BusinessSchoolBean item) {
    this.school = item;
    Bundle args = new Bundle();
    // Stored under the key "school", which initView reads back.
    args.putSerializable("school", item);
    setArguments(args);
  }

  @Override
  public BusinessSchoolItemPresenter createPresenter() {
    return new BusinessSchoolItemPresenter(new BusinessSchoolItemModel(), this);
  }

  public void initRecyclerView() {
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(AppUtils.getAppContext(), LinearLayoutManager.VERTICAL, false);
    business_item_recycleview.setLayoutManager(layoutManager);
    adapter = new BusinessSchoolItemAdapter();
    adapter.setOnItemClickListener(
        new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            BusinessSchoolItemBean itemBean = (BusinessSchoolItemBean) adapter.getItem(position);
            String topicId = String.valueOf(itemBean.getId());
            String topicType = String.valueOf(itemBean.getType());
            // A tap that ClickThrottle.isFastClick flags does nothing at all.
            if (!ClickThrottle.isFastClick()) {
              List<CoursePlayerBean.CoursesBean> courses = itemBean.getCourses();
              // A null or empty course list means there is nothing to play, so the tap shows a
              // toast instead of navigating.
              if (courses != null && courses.size() != 0) {
                Postcard postcard = ARouter.getInstance().build("/android/video");
                postcard.withString("type", topicType);
                postcard.withString("id", topicId);
                postcard.withString("dszx", "导师专享");
                postcard.navigation();
              } else {
                ToastUtils.showToast("暂无课程!");
              }
            }
          }
        });
    business_item_recycleview.setAdapter(adapter);
    // Refresh resets pageIndex to 0 so its result replaces the list. Load-more keeps pageIndex,
    // which showBusinessItems has already moved past the last page shown; after pages 0 and 1, for
    // example, load-more asks for page 2.
    business_item_refresh.setOnRefreshLoadMoreListener(
        new OnRefreshLoadMoreListener() {
          @Override
          public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            getPresenter().loadBusinessItems(school.getId(), pageIndex, pageSize);
          }

          @Override
          public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            pageIndex = 0;
            getPresenter().loadBusinessItems(school.getId(), pageIndex, pageSize);
          }
        });
  }

  @Override
  public void loadData() {
    // Requests the page at the current pageIndex, which is 0 in a fresh fragment, so that result
    // fills the list.
    getPresenter().loadBusinessItems(school.getId(), pageIndex, pageSize);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_business_school_item;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    school = (BusinessSchoolBean) getArguments().getSerializable("school");
    initRecyclerView();
  }

  @Override
  public void showBusinessItems(List<BusinessSchoolItemBean> items) {
    // Both finish calls run on every result, so the refresh or load-more indicator stops whichever
    // one started the request.
    if (business_item_refresh != null) {
      business_item_refresh.finishLoadMore();
      business_item_refresh.finishRefresh();
    }
    if (items != null && items.size() != 0) {
      // A pageIndex of 0 means a first load or a refresh, so the page replaces the data, while
      // later pages are appended. With pageSize 10, pages of 10 and 4 items give 14 rows,
      // pageIndex ends at 2, and the short page turns load-more off.
      if (pageIndex == 0) {
        adapter.setNewData(items);
      } else {
        adapter.addData(items);
      }
      pageIndex++;
      if (items.size() < pageSize) {
        business_item_refresh.finishLoadMoreWithNoMoreData();
      }
    } else {
      if (pageIndex == 0) {
        // An empty first page clears the list, sets an empty view with the 暂无课程 text and turns
        // load-more off.
        adapter.setNewData(items);
        adapter.setEmptyView(getEmptyView(2131231015, "暂无课程"));
        business_item_refresh.finishLoadMoreWithNoMoreData();
      } else {
        // An empty later page: the last page was full, and the list has ended.
        business_item_refresh.finishLoadMoreWithNoMoreData();
      }
    }
  }

  public class BusinessSchoolItemAdapter
      extends BaseQuickAdapter<BusinessSchoolItemBean, BaseViewHolder> {
    public BusinessSchoolItemAdapter() {
      super(R.layout.item_business_school, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessSchoolItemBean item) {
      // Any exception while binding a row is caught and reported in a popup, so that row may stay
      // partly bound. For example, a null original price fails at the equals check below and ends
      // up here.
      try {
        helper.setText(R.id.item_business_title, item.getTitle());
        helper.setText(R.id.item_business_subtitle, item.getSubtitle());
        // A topic still updating with 5 of 20 courses reads 更新至5节/共20节, and a finished one reads
        // 已完结/共20节.
        if (item.isContinueUpdating()) {
          helper.setText(
              R.id.item_business_updated,
              "更新至" + item.getCourseSize() + "节/共" + item.getCourseTotalSize() + "节");
        } else {
          helper.setText(R.id.item_business_updated, "已完结/共" + item.getCourseTotalSize() + "节");
        }
        helper.setText(R.id.item_business_real_price, "¥" + item.getPrice() + "/年");
        TextView discount = helper.getView(R.id.item_business_discount);
        // setFlags replaces the paint's flags with strike-through plus anti-alias, so the original
        // price is drawn crossed out.
        discount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        discount.setText("¥" + item.getOriginalPrice());
        // Counts above 9999 go through StringUtils.formatTenThousands with a 万 suffix; 9999
        // itself is shown as is.
        helper.setText(
            R.id.item_businees_pv,
            item.getDisplayCount() > 9999
                ? (StringUtils.formatTenThousands(item.getDisplayCount()) + "万")
                : (item.getDisplayCount() + ""));

        ImageView imageView = helper.getView(R.id.item_business_icon);
        RequestOptions options =
            new RequestOptions().transform(new RoundedCornersTransform(4)) // 圆角
                .placeholder(R.mipmap.icon_placeholder) // 设置加载中图片
                .error(R.mipmap.icon_placeholder) // 设置加载失败图片
                .fallback(R.mipmap.icon_placeholder);
        Glide.with(AppUtils.getAppContext()).load(item.getDisplayPic()).apply(options).into(imageView);
        // 根据状态判断显示
        if (!StringUtils.isEmpty(item.getBelongsTo())
            && item.getBelongsTo().toUpperCase().equals(AppUtils.getStringRes(R.string.topic_vip))) {
          // In this branch the topic is VIP, meaning belongsTo upper-cased equals the topic_vip
          // string resource. The badge shows, and the states are checked in order: subscribed,
          // then bought, then free, then paid.
          helper.setGone(R.id.item_business_course_type, true);
          helper.setImageResource(R.id.item_business_course_type, R.mipmap.badge_vip);
          // A VIP subscriber sees only the 已订阅 label, with both prices hidden.
          if (item.isVipFlag()) {
            helper.setGone(R.id.item_business_discount, false);
            helper.setGone(R.id.item_business_real_price, false);
            helper.setGone(R.id.item_business_btnwatch, true);
            helper.setText(R.id.item_business_btnwatch, "已订阅");
          } else {
            if (item.isBuy()) {
              helper.setGone(R.id.item_business_discount, false);
              helper.setGone(R.id.item_business_real_price, false);
              helper.setGone(R.id.item_business_btnwatch, true);
              helper.setText(R.id.item_business_btnwatch, "已购买");
            } else {
              if (item.isFree()) {
                helper.setGone(R.id.item_business_real_price, false);
                helper.setGone(R.id.item_business_btnwatch, true);
                helper.setGone(R.id.item_business_discount, true);
                helper.setText(R.id.item_business_btnwatch, "免费");
              } else {
                helper.setGone(R.id.item_business_real_price, true);
                helper.setGone(R.id.item_business_btnwatch, false);
                // Equal prices hide the struck original price. Different prices show it and
                // replace the VIP badge with the discount image.
                if (item.getOriginalPrice().equals(item.getPrice())) {
                  helper.setGone(R.id.item_business_discount, false);
                } else {
                  helper.setGone(R.id.item_business_discount, true);
                  helper.setImageResource(R.id.item_business_course_type, R.mipmap.badge_discount);
                }
              }
            }
          }
        } else {
          // Outside VIP the badge starts hidden and reappears only for differing prices, unless
          // the topic is bought, which hides both prices.
          helper.setGone(R.id.item_business_course_type, false);
          if (item.isBuy()) {
            // 隐藏原价和现价
            helper.setGone(R.id.item_business_discount, false);
            helper.setGone(R.id.item_business_real_price, false);
            // 显示已购买
            helper.setGone(R.id.item_business_btnwatch, true);
            helper.setText(R.id.item_business_btnwatch, "已购买");
          } else {
            // The price comparison runs before the free check here. A free topic whose two prices
            // differ therefore still shows the struck original price and the discount badge next
            // to 免费.
            if (item.getOriginalPrice().equals(item.getPrice())) {
              helper.setGone(R.id.item_business_discount, false);
              // 价格一样，隐藏徽章
              helper.setGone(R.id.item_business_course_type, false);
            } else {
              // 价格不一样，显示原价
              helper.setGone(R.id.item_business_discount, true);
              // 显示徽章
              helper.setImageResource(R.id.item_business_course_type, R.mipmap.badge_discount);
              helper.setGone(R.id.item_business_course_type, true);
              helper.setImageResource(R.id.item_business_course_type, R.mipmap.badge_discount);
            }
            // 判断是否免费
            if (item.isFree()) {
              helper.setGone(R.id.item_business_real_price, false);
              helper.setGone(R.id.item_business_btnwatch, true);
              helper.setText(R.id.item_business_btnwatch, "免费");
            } else {
              // 显示真实价格
              helper.setGone(R.id.item_business_real_price, true);
              helper.setGone(R.id.item_business_btnwatch, false);
            }
          }
        }
      } catch (Exception ex) {
        AppUtils.showPopupOnUiThread("数据获取异常,请稍后重试...");
      }
    }
  }
}
