/*
 * Builds a shareable invite card. It fills in today's date, the user's name and avatar, a weekday
 * picture and a QR code, and shows a slogan fetched through SharePresenter in both a WebView and a
 * TextView. initViews sets up the fixed parts and wires the title bar, and loadData asks the
 * presenter, which calls back showEveryDayShare or showError. The title bar's right button
 * snapshots rl_share into shareBitmap, saves it and opens SharePopup; when storage permission is
 * missing it asks first and finishes the job in onRequestPermissionsResult. The two share buttons
 * send shareBitmap through WeChatShare, so they do nothing until a snapshot exists.
 */
package com.teltator.home.mvp.share;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltator.home.R;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.EveryDayShareBean;
import com.teltator.home.popup.SharePopup;
import com.teltator.home.ui.widget.CircleImageView;
import com.teltator.home.ui.widget.MyTitleBar;
import com.teltator.home.ui.widget.RoundedCornersTransform;
import com.teltator.home.wxapi.WeChatShare;
import com.zss.ui.activity.base.BaseActivity;

import java.util.Calendar;

/**
 * 邀请好友
 */
@Route(path = "/android/every_share")
public class ShareActivity extends BaseActivity<SharePresenter> implements ShareView {


    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_share_friends)
    TextView tvShareFriends;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.web_content)
    WebView webContent;
    /**
     * Last snapshot of rl_share. It stays null until a save flow runs, and the share buttons check
     * it before use.
     */
    private Bitmap shareBitmap;

    /**
     * 将内容包装为完整的html页面
     */
    private String wrapHtml(String html) {
        // Puts the fragment, unchanged, inside a page whose viewport matches the device width with
        // scaling off and whose images shrink to fit. For example, "<p>Hi</p>" comes back as the
        // head block followed by a body holding "<p>Hi</p>".
        StringBuilder sb=new StringBuilder();

        sb.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>");
        sb.append(html);
        sb.append("</body></html>");
        return sb.toString();
    }

    /**
     * 截屏
     */
    private Bitmap captureView(View v) {
        // Turning on the drawing cache lets getDrawingCache return the view's rendered pixels,
        // which are then copied into a new Bitmap.
        v.setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(v.getDrawingCache());
    }


    /**
     * 初始化WebView
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void initWebView() {
        // A hardware layer is set only when the WebView is already hardware accelerated; otherwise
        // the default layer type is kept.
        if (webContent.isHardwareAccelerated()) {
            webContent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        //获取webview设置属性
        WebSettings settings = webContent.getSettings();
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);//不支持缩放
        settings.setBuiltInZoomControls(false);//不显示缩放工具
        // Remote images referenced by the loaded HTML are not fetched while this is set.
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(false);  //禁止访问文件
        settings.setSaveFormData(false);//不保存表单数据
        //设置dom api存储权限
        settings.setDomStorageEnabled(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This call replaces the one before it, so SINGLE_COLUMN is the layout algorithm in
        // effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //链接在当前WebView内打开
        webContent.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the WebView load every clicked URL itself instead of
                // handing it to another app.
                return false;
            }
        });

        webContent.setWebChromeClient(new WebChromeClient());
    }


    /**
     * 初始化标题
     */
    private void initTitleBar(){
        // The left button only closes the screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果没有存储权限 动态获取
                int permission = ContextCompat.checkSelfPermission(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Without storage permission the tap only asks for it, with request code 1, and
                // the save continues in onRequestPermissionsResult after a grant.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShareActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    //下载图片
                    shareBitmap = Bitmap.createBitmap(captureView(rl_share));

                    // The snapshot holds the card as it is currently rendered, so the slogan and
                    // QR code appear only if they have already arrived.
                    int result = ImageUtils.saveBitmapToFile(shareBitmap, "InviteFriends.jpg");
                    // The popup opens only when saveBitmapToFile returns 2; this branch shows
                    // nothing for any other value.
                    if (2 == result) {
                        new SharePopup(ShareActivity.this, shareBitmap,false).show();
                    }
                }

            }
        });
    }

    @Override
    public void showEveryDayShare(EveryDayShareBean data) {
        //富文本显示分享内容
        if (!StringUtils.isEmpty(data.getSloganWord())){
            // The slogan is loaded and shown only when it is non-empty. A null base URL means
            // relative links in it have nothing to resolve against.
            webContent.getSettings().setDefaultTextEncodingName("utf-8");
            webContent.loadDataWithBaseURL(null,wrapHtml(data.getSloganWord()),"text/html","utf-8",null);

            // On API 24 and above the flags overload is used with legacy mode; older versions use
            // the single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                tvContent.setText(Html.fromHtml(data.getSloganWord(),Html.FROM_HTML_MODE_LEGACY));
            }else{
                tvContent.setText(Html.fromHtml(data.getSloganWord()));
            }
        }
        //二维码显示
        Bitmap bitmap = ImageUtils.createDefaultQrCode("http://www.app.example/wlfx_mobile/growth?recCode=" + UserUtils.getRecCode(), AppUtils.dpToPx(55), AppUtils.dpToPx(55));
        // The QR code is rebuilt on every call, whether or not a slogan came back. It encodes a
        // fixed address with the user's rec code appended and is 55 dp square.
        ivQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void loadData() {
        // Only starts the request; the result arrives later through showEveryDayShare or showError
        // on the main thread.
        getPresenter().loadShareData();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //月份
        StringBuilder monthText = new StringBuilder();
        // The date and name texts are set once, from the clock and stored user data, so they do
        // not change while the screen stays open.
        String yearMonth = AppUtils.getCurrentYearMonth();
        monthText.append(yearMonth);
        tvMonth.setText(monthText);

        //本周
        StringBuilder weekText = new StringBuilder();
        weekText.append(AppUtils.getWeekdayName());
        tvWeek.setText(weekText);

        //日期
        StringBuilder dayText = new StringBuilder();
        dayText.append(AppUtils.getCurrentDay());
        tvDay.setText(dayText);

        //姓名
        StringBuilder nameText = new StringBuilder();
        nameText.append(UserUtils.getNickName());
        tvName.setText(nameText);
        //头像
        ImageUtils.loadImage(R.mipmap.home_loader_img_loading_1x1,ivHead,UserUtils.getAvatarUrl());

        // Both calls need the bound fields webContent and titleBar to be set.
        initWebView();
        initTitleBar();
        //占位图、错误图及圆角处理
        RequestOptions requestOptions = new RequestOptions();
        // R.mipmap.bt_sign shows while loading, on a load error and when the model is null.
        requestOptions.placeholder(R.mipmap.bt_sign).error(R.mipmap.bt_sign).fallback(R.mipmap.bt_sign);
        requestOptions.transform(new RoundedCornersTransform(5));
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day is 0 to 6. For example, a
        // Wednesday gives 4 - 1 = 3 and loads bt_share_wednesday, and no value here reaches the
        // default branch.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        switch (day){
            case 0:
                // Loading through the application context ties the Glide request to the app rather
                // than to this activity's lifecycle.
                Glide.with(AppUtils.getAppContext()).load(R.mipmap.bt_share_sunday).apply(requestOptions).into(ivShare);
                break;

            case 1:
                Glide.with(AppUtils.getAppContext()).load(R.mipmap.bt_share_monday).apply(requestOptions).into(ivShare);
                break;

            case 2:
                Glide.with(AppUtils.getAppContext()).load(R.mipmap.bt_share_tuesday).apply(requestOptions).into(ivShare);
                break;

            case 3:
                Glide.with(AppUtils.getAppContext()).load(R.mipmap.bt_share_wednesday).apply(requestOptions).into(ivShare);
                break;

            case 4:
                Glide.with(AppUtils.getAppContext()).load(R.mipmap.bt_share_thursday).apply(requestOptions).into(ivShare);
                break;

            case 5:
                Glide.with(AppUtils.getAppContext()).load(R.mipmap.bt_share_friday).apply(requestOptions).into(ivShare);
                break;

            case 6:
                Glide.with(AppUtils.getAppContext()).load(R.mipmap.bt_share_saturday).apply(requestOptions).into(ivShare);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and hooks onClick up to the two share
        // buttons.
        ButterKnife.bind(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission ends the flow silently. requestCode is not checked, and an empty
        // grantResults array denies nothing, so the capture still runs in that case.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED)
                return;
        }

        shareBitmap = Bitmap.createBitmap(captureView(rl_share));

        int result = ImageUtils.saveBitmapToFile(shareBitmap, "InviteFriend.jpg");
        // On this path a result other than 2 shows a failure message.
        if (2 == result) {
            new SharePopup(this, shareBitmap,false).show();
        } else {
            AppUtils.showPopupOnUiThread("下载图片失败");
        }
    }

    @Override
    public SharePresenter createPresenter() {
        // Each presenter gets a new ShareModel and this activity as its view.
        return new SharePresenter(new ShareModel(), this);
    }

    @OnClick({R.id.tv_share_wx, R.id.tv_share_friends})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wx:
                // Taps that ClickThrottle reports as too fast are dropped before the bitmap is
                // checked.
                if(ClickThrottle.isFastClick())return;
                if(shareBitmap != null) {
                    // The wx button passes 1 and the friends button passes 2 to shareImage.
                    new WeChatShare().shareImage(shareBitmap, 1);
                }
                break;

            case R.id.tv_share_friends:
                if(ClickThrottle.isFastClick())return;
                if(shareBitmap != null) {
                    new WeChatShare().shareImage(shareBitmap, 2);
                }
                break;


        }
    }


}
