/*
 * Shows one message's title and body, both taken from the launching Intent's extras, under a white
 * status bar in light mode, and closes when the title bar's left area is tapped. It has no
 * presenter, and its views are bound by ButterKnife in onCreate.
 */
package com.teltator.home.mvp.msg_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltator.home.R;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

public class MsgDetailsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        // The status bar styling is applied here, before the layout id is handed back to the base
        // class.
        setStatusBarColor(this, getResources().getColor(R.color.color_ffffff));
        StatusBarUtil.setStatusBarLight(true, this);
        return R.layout.activity_payment;
    }

    @BindView(2131362651)
    MyTitleBar titleBar ;
    @BindView(R.id.tv_content)
    TextView tv_content ;
    @Override
    public IPresenter createPresenter() {
        // No presenter: this screen loads nothing and only displays the values it was started
        // with.
        return null;
    }
    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // The body must be sent under the exact extra key "contenisVipt"; when it is missing the
        // value is null and the content view is left empty.
        String content = intent.getStringExtra("contenisVipt");
        titleBar.setTitle(title);
        tv_content.setText(content);
        initBackButton();
    }
    /**
     * A tap on the title bar's left area finishes the activity, returning to the previous screen.
     */
    private void initBackButton() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
