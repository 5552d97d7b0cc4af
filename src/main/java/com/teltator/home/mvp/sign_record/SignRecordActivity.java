/*
 * Shows the user's sign-in record: loadData fetches the sign list, takes the signDates array out
 * of the reply's data JSON and hands it to showMonths. showMonths groups the dates by month into
 * months and builds two lists of rows: one row per month on a horizontal list, and one row per day
 * for the chosen month. Tapping a month swaps the day list for that month's days. Refresh and
 * load-more are switched off, so the record is loaded once.
 */
package com.teltator.home.mvp.sign_record;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teltator.home.R;
import com.teltator.home.entity.IdeaFeedBackBean;
import com.teltator.home.entity.ResultBean;
import com.teltator.home.network.ResultCallback;
import com.teltator.home.network.RetrofitClient;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;
import com.zss.ui.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 签到记录: the months in which the user signed in, newest first, and the signed days of the
 * chosen month, from the server's sign list.
 */
@Route(path = "/android/sign_record")
public class SignRecordActivity extends BaseActivity {
    MyTitleBar titleBar;
    RecyclerView rvListMonth;
    RecyclerView rvList;
    NestedScrollView nscrollView;
    SmartRefreshLayout smartRefreshLayout;
    private MonthAdapter monthAdapter;
    private MonthAdapter dayAdapter;
    /**
     * Holds one entry per month row, in the same order as the month adapter's rows, each with that
     * month's day rows; the month click listener indexes it by row position.
     */
    private final List<IdeaFeedBackBean> months = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(v -> finish());
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        monthAdapter = new MonthAdapter(R.layout.item_sign_month, null);
        // Both lists use MonthAdapter with the same row layout, and every row built here sets only
        // a subtitle.
        dayAdapter = new MonthAdapter(R.layout.item_sign_month, null);
        rvListMonth.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvListMonth.setAdapter(monthAdapter);
        rvList.setAdapter(dayAdapter);
        monthAdapter.setOnItemClickListener((adapter, view, position) ->
                dayAdapter.setNewData(months.get(position).getIdeaBeans()));
    }

    @Override
    public void loadData() {
        RetrofitClient.getInstance().apiService.signList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback() {
                    @Override
                    public void onSuccess(ResultBean result) {
                        // The reply's data is parsed as JSON, and its signDates array is turned
                        // into a list of strings.
                        showMonths(JSON.parseObject(result.getData()).getJSONArray("signDates").toJavaList(String.class));
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /** Groups the signed days (yyyy-MM-dd) by month; the newest month is shown first. */
    private void showMonths(List<String> dates) {
        // Month keys are compared in reverse, and since yyyy-MM strings sort in date order, the
        // newest month comes first.
        Map<String, List<IdeaFeedBackBean.IdeaBean>> byMonth = new TreeMap<>((a, b) -> b.compareTo(a));
        for (String date : dates) {
            IdeaFeedBackBean.IdeaBean day = new IdeaFeedBackBean.IdeaBean();
            // Day rows drop leading zeros, so YYYY-03-05 becomes 3月5日; a date listed twice gives
            // two rows and is counted twice.
            day.setSubtitle(Integer.parseInt(date.substring(5, 7)) + "月" + Integer.parseInt(date.substring(8)) + "日");
            byMonth.computeIfAbsent(date.substring(0, 7), k -> new ArrayList<>()).add(day);
        }
        // months is rebuilt in the map's order, which is also the order of monthRows, so row
        // positions and months stay in step.
        months.clear();
        List<IdeaFeedBackBean.IdeaBean> monthRows = new ArrayList<>();
        for (Map.Entry<String, List<IdeaFeedBackBean.IdeaBean>> e : byMonth.entrySet()) {
            IdeaFeedBackBean month = new IdeaFeedBackBean();
            month.setIdeaBeans(e.getValue());
            months.add(month);
            IdeaFeedBackBean.IdeaBean row = new IdeaFeedBackBean.IdeaBean();
            // The month row keeps the key's zeros: key YYYY-03 with 4 days reads YYYY年03月 签到4天.
            row.setSubtitle(e.getKey().replace("-", "年") + "月 签到" + e.getValue().size() + "天");
            monthRows.add(row);
        }
        monthAdapter.setNewData(monthRows);
        // The newest month's days show first; with no dates there are no rows, and the day list
        // gets its empty view.
        dayAdapter.setNewData(months.isEmpty() ? null : months.get(0).getIdeaBeans());
        if (months.isEmpty()) {
            dayAdapter.setEmptyView(createEmptyView(R.drawable.ic_empty_data, getString(R.string.sign_record_empty)));
        }
    }
}
