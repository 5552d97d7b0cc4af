/*
 * Shows a full-screen share popup for one course, dimming the host window while it is open and
 * restoring it when the popup closes. showPopWindow inflates the layout, starts a shared spring
 * animation on both share buttons and wires their clicks. Each share click builds a link from
 * shareBean, hands it to shareWebpage and closes the popup. The dismiss listener and
 * backgroundAlpha both change the window attributes of mContext, so mContext must be an Activity.
 * dismissPop can be called at any time and does nothing before the first show.
 */
package com.teltator.home.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.entity.CourseOfflineBean;
import com.teltator.home.ui.widget.ElasticInterpolator;
import com.teltator.home.wxapi.WeChatShare;

public class MyShareCoursePopup {
    private Context mContext;
    /**
     * Holds only the latest popup; each showPopWindow call replaces it, so dismissPop acts on the
     * most recent one.
     */
    private PopupWindow mPopupWindow;
    private LayoutInflater inflate;
    public TextView tvSharewx;
    public TextView tvShareFriend;
    private CourseOfflineBean shareBean;//分享的课程对象
    /**
     * sharebean may be null, in which case both share buttons only close the popup.
     */
    public MyShareCoursePopup(Context context, CourseOfflineBean sharebean) {
        mContext = context;
        shareBean = sharebean;
        inflate = LayoutInflater.from(context);
    }
    public void dismissPop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
    public void showPopWindow() {
        // Closes any earlier popup before the field is overwritten, since once replaced it could
        // no longer be dismissed through this object.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // Dims the host window to 80%; PopDismissListener sets it back to 1 when this popup
        // closes.
        backgroundAlpha(0.8f);
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background drawable is what lets a focusable PopupWindow be dismissed by the
        // back key or outside touches.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //显示灰色与toolbar
        mPopupWindow.setClippingEnabled(false);
        ViewGroup contentView = (ViewGroup) inflate.inflate(R.layout.popup_offline, null);
        View rllyContent = contentView.findViewById(R.id.rlContent);
        tvSharewx= contentView.findViewById(R.id.tv_share_wx);
        tvShareFriend= contentView.findViewById(R.id.tv_share_friends);
        //加载动效
        Animation animation= AnimationUtils.loadAnimation(mContext,R.anim.dialog_share_springscale);
        // One Animation instance with an elastic interpolator drives both share buttons, so they
        // spring in together.
        animation.setInterpolator(new ElasticInterpolator(0.8F));
        tvShareFriend.startAnimation(animation);
        tvSharewx.startAnimation(animation);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(new PopDismissListener());
        // Tapping the content area outside the two buttons closes the popup without sharing
        // anything.
        rllyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View rootView) {
                dismissPop();
            }
        });
        //分享微信
        tvSharewx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the id equals 10071 the link is the URL that StringUtils.extractUrl pulls
                // out of getWordPicDes. Any other id gets the fixed activity page with the id
                // appended, so id "205" gives a link ending in "/wlfx_mobile/activity?id=205".
                // getId must not be null here.
                if (shareBean != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (shareBean.getId().equals(String.valueOf(10071))) {
                        stringBuilder.append(StringUtils.extractUrl(shareBean.getWordPicDes()));
                    } else {
                        stringBuilder.append("http://www.app.example");
                        stringBuilder.append("/wlfx_mobile/activity?id=");
                        stringBuilder.append(shareBean.getId());
                    }
                    // The last argument is 1 here and 2 in the other button's handler; the rest of
                    // the call is the same.
                    new WeChatShare().shareWebpage(stringBuilder.toString(),
                            shareBean.getName(),shareBean.getDescription(), shareBean.getShareIcon(), 1);
                }
                // Closes the popup whether or not a share was started.
                dismissPop();
            }
        });
        //分享朋友圈
        tvShareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (shareBean.getId().equals(String.valueOf(10071))) {
                        stringBuilder.append(StringUtils.extractUrl(shareBean.getWordPicDes()));
                    } else {
                        stringBuilder.append("http://www.app.example");
                        stringBuilder.append("/wlfx_mobile/activity?id=");
                        stringBuilder.append(shareBean.getId());
                    }
                    new WeChatShare().shareWebpage(stringBuilder.toString(),
                            shareBean.getName(),shareBean.getDescription(), shareBean.getShareIcon(), 2);

                }
                dismissPop();
            }
        });

    }

    /**
     * Restores full window opacity on each dismissal, whether it comes from a tap, a share button
     * or the back key.
     */
    private class PopDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置背景灰色
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Casting mContext to Activity throws ClassCastException if the popup was created with any
        // other Context.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
