/*
 * Shows a fixed remote image in a WebView, with a title bar whose back arrow closes the screen and
 * a button that opens VipActivity. getLayoutId styles the status bar before it returns the layout.
 * initView wires the back arrow and then calls setupWebView. setupWebView configures the WebView,
 * loads the image URL and attaches the button's click handler. An event-bus TaggedValue with the
 * matching code reloads the same URL. There is no presenter, and loadData does nothing, so nothing
 * here waits on a network call other than the WebView's own load.
 */
package com.teltator.home.mvp.vip_back;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.teltator.home.R;
import com.teltator.home.common.util.StatusBarUtil;
import com.teltator.home.config.AppUtils;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.mvp.vip.VipActivity;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.mvp.IPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipIntroBackActivity extends BaseActivity {


    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_addvip)
    public TextView tv_addvip;



    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // The status bar is coloured and switched to light mode here, before the layout id is
        // handed back.
        BaseActivity.setStatusBarColor(this, getResources().getColor(R.color.colorGray_007));
        StatusBarUtil.setStatusBarLight(true,this);

        return R.layout.activity_vip_intro;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The back arrow only finishes this activity and leaves any earlier screen on the stack.
        titleBar.setLeftLayoutClickListener(v -> finish());

        setupWebView();

    }


    @Override
    public void loadData() {

    }


    /**
     * Handled on the main thread because a WebView may only be touched there. A null value returns
     * at once. Any code other than 1118496 is ignored, so only that event causes a reload of the
     * image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedValue value) {
        if (value == null) return;
        if (value.getCode() == 1118496){
           webView.loadUrl("http://www.image.vipapp.example/vipdetail.jpg");
        }
    }

    private void setupWebView() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // The suffix is appended with no separator, so a user agent ending in "Safari/537.36"
        // becomes "Safari/537.36android".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "android");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);


        // The path is built by hand under the package's databases folder. Below API 19 it is the
        // database path.
        final String cacheDirPath = "/data/data/" + AppUtils.getAppContext().getPackageName() + "/databases/";
        Log.i("WebActivity", "cacheDirPath=" + cacheDirPath);

        webView.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));

        // The database path is applied only on versions before KitKat; on newer versions the value
        // computed above is only logged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setDatabasePath(cacheDirPath);
        }

        webView.loadUrl("http://www.image.vipapp.example/vipdetail.jpg");

        // Each click starts a new VipActivity built from the application context, and this screen
        // stays underneath it.
        tv_addvip.setOnClickListener(v -> {
            Intent intent = new Intent(AppUtils.getAppContext(), VipActivity.class);
            startActivity(intent);
        });
    }
}
