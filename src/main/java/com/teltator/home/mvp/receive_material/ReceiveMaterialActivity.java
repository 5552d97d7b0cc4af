/*
 * Shows one course material: loadData asks the presenter to load it, and the presenter hands the
 * result back through showMaterial. showMaterial fills the picture, both titles and the HTML
 * description. The title bar's left button closes the screen.
 */
package com.teltator.home.mvp.receive_material;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.entity.ReceiveMaterialBean;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;

import butterknife.BindView;

/**
 * Receiving a course's material, opened from the player: the material's picture, titles and
 * description as the server sends them.
 */
public class ReceiveMaterialActivity extends BaseActivity<ReceiveMaterialPresenter> implements ReceiveMaterialView {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.img_course)
    ImageView imgCourse;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_subtitle)
    TextView tvCourseSubtitle;
    @BindView(R.id.tv_free_receive)
    TextView tvFreeReceive;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_material;
    }

    @Override
    public ReceiveMaterialPresenter createPresenter() {
        return new ReceiveMaterialPresenter(new ReceiveMaterialModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }

    @Override
    public void loadData() {
        getPresenter().loadMaterial();
    }

    @Override
    public void showMaterial(ReceiveMaterialBean bean) {
        // A null bean leaves every view as the layout drew it.
        if (bean == null) {
            return;
        }
        // ImageUtils gets the placeholder drawable, the target view and the picture's URL.
        ImageUtils.loadImage(R.drawable.course_cover_placeholder, imgCourse, bean.getDisplayPic());
        tvCourseTitle.setText(bean.getTitle());
        tvCourseSubtitle.setText(bean.getSubtitle());
        // A null description becomes an empty string before loading; the text is rendered as HTML
        // in UTF-8, and a null base URL makes the web view load it under about:blank.
        webView.loadDataWithBaseURL(null, bean.getDescription() == null ? "" : bean.getDescription(), "text/html", "UTF-8", null);
    }
}
