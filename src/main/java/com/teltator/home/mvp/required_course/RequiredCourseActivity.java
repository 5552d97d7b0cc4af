/*
 * Screen built from activity_required_course. ButterKnife fills five view fields, the title bar's
 * left area closes the screen, and clicks on tv_count and btn_share arrive in onClick. It supplies
 * no presenter and loads no data.
 */
package com.teltator.home.mvp.required_course;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

/**
 * 必修课
 */
public class RequiredCourseActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_free_time)
    TextView tvFreeTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_share)
    Button btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, and the binding class also installs the
        // click listeners that call onClick.
        ButterKnife.bind(this);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_required_course;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mytitlebar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the title bar's left area finishes the activity, acting as back.
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_count, R.id.btn_share})
    public void onClick(View view) {
        // The binding class routes both ids here, and the view's id tells which one was tapped.
        switch (view.getId()) {
            case R.id.tv_count:

                break;
            case R.id.btn_share:

                break;
        }
    }
}
