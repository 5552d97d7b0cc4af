/*
 * Loads one offline event using the id from its launch intent and shows it; the same id is sent
 * when the join button is pressed. The loaded event is kept so the title bar's share button can
 * pass it to the share dialog. Until the detail arrives, that button does nothing.
 */
package com.teltator.home.mvp.off_line;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltator.home.R;
import com.teltator.home.entity.CourseOfflineBean;
import com.teltator.home.popup.CourseShareDialog;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import butterknife.BindView;

/**
 * An offline event (extra "id"): its name in the title bar, its description below, and a button
 * that enrolls the signed-in user.
 */
@Route(path = "/android/offlineDetailsActivity")
public class CourseDetailsActivity extends BaseActivity<CourseDetailsPresenter> implements CourseDetailsView {
    @BindView(R.id.mtb)
    MyTitleBar titleBar;
    @BindView(R.id.button_course_join)
    Button buttonCourseJoin;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.web_view)
    WebView webView;

    private String id;
    private CourseOfflineBean course;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    public CourseDetailsPresenter createPresenter() {
        return new CourseDetailsPresenter(new CourseDetailsModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The id is read once here and reused by both loadData and the join button, so a launch
        // without it sends null to both.
        id = getIntent().getStringExtra("id");
        titleBar.setLeftLayoutClickListener(v -> finish());
        titleBar.setRightLayoutClickListener(v -> {
            // Before the detail loads, or when it came back null, the share button is ignored.
            if (course != null) {
                new CourseShareDialog(this, course).show();
            }
        });
        // Joining needs only the id, so the button works even before the detail has loaded.
        buttonCourseJoin.setOnClickListener(v -> getPresenter().joinCourse(id));
    }

    @Override
    public void loadData() {
        getPresenter().loadCourseDetail(id);
    }

    @Override
    public void showCourseDetail(CourseOfflineBean courseDetail) {
        // A null detail leaves both the screen and the kept event unchanged.
        if (courseDetail == null) {
            return;
        }
        course = courseDetail;
        titleBar.setTitle(courseDetail.getName());
        // A missing description renders as an empty page instead of passing null to the WebView.
        String html = courseDetail.getDescription() == null ? "" : courseDetail.getDescription();
        // With no base URL or history URL, the HTML is rendered as given, with its content type
        // and encoding stated.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void showSuccess() {
        ToastUtils.show(getString(R.string.course_join_success));
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }
}
