/*
 * Shows a full-screen popup that shares one offline course to WeChat, and dims the host Activity
 * window to 0.8 alpha while the popup is open. show() builds a new PopupWindow on each call,
 * dismissing any earlier one first. It inflates the layout, animates the two share buttons in and
 * wires the clicks: a background tap only dismisses, and each share button builds a course URL,
 * calls WeChatShare.shareWebpage and then dismisses. DismissRestoreListener puts the alpha back to
 * 1.0 on every dismissal, and the context must be an Activity because setWindowAlpha casts it.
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

public class CourseShareDialog {

    /**
     * Must be an Activity: setWindowAlpha casts it to reach the window.
     */
    private Context context;

    /**
     * Null until the first show(), then replaced on every show(); dismissPopup checks for null
     * before using it.
     */
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    /**
     * Both public buttons are assigned only inside show(), so they are null before the first call.
     */
    public TextView wechatButton;
    public TextView timelineButton;
    /**
     * May be null; the share handlers then skip sharing and only dismiss.
     */
    private CourseOfflineBean course;


    public CourseShareDialog(Context context,CourseOfflineBean bean) {
        this.context = context;
        this.course = bean;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Reads the window attributes, changes alpha and writes them back; setAttributes is the call
     * that makes the window apply the new value.
     */
    public void setWindowAlpha(float alpha){
        WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(params);
    }
    /**
     * Does nothing before the first show(); a real dismissal fires DismissRestoreListener, which
     * restores alpha 1.0.
     */
    public void dismissPopup(){
        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }

    public void show(){
        // The old popup's dismiss listener resets alpha to 1.0, so the dimming below must come
        // after this dismissal or it would be undone.
        if(popupWindow != null){
            popupWindow.dismiss();
        }
        setWindowAlpha(0.8F);
        popupWindow = new PopupWindow(context);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(2131951920);
        // Lets the popup extend past the screen bounds, so the MATCH_PARENT window is not clipped
        // to the usual area.
        popupWindow.setClippingEnabled(false);
        // Inflated with no root, so the full-screen size comes from the popup's own MATCH_PARENT
        // width and height.
        ViewGroup parent = (ViewGroup) inflater.inflate(2131558687, null);
        View bgView = parent.findViewById(R.id.bg_view);
        wechatButton = parent.findViewById(R.id.wechat_button);
        timelineButton = parent.findViewById(R.id.timeline_button);
        // One Animation instance is shared by both buttons, so they move in together with the same
        // elastic timing.
        Animation bottomUpIn = AnimationUtils.loadAnimation(context, R.anim.bottom_up_in);
        bottomUpIn.setInterpolator(new ElasticInterpolator(0.8f));
        timelineButton.startAnimation(bottomUpIn);
        wechatButton.startAnimation(bottomUpIn);
        popupWindow.setContentView(parent);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Fires on every dismissal path: background tap, either share button, focus-driven
        // dismissal or a later show().
        popupWindow.setOnDismissListener(new DismissRestoreListener());
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no course, the tap still closes the popup but shares nothing.
                if(course != null){
                    StringBuilder shareUrl = new StringBuilder();
                    // course 10071 shares the link taken from its word/picture text
                    if(course.getId().equals(String.valueOf(10071))){
                        shareUrl.append(StringUtils.extractUrl(course.getWordPicDes()));
                    }else{
                        // Every other course links to the fixed host and path plus its id; for
                        // example, id "123" gives the URL ending "activity?id=123".
                        shareUrl.append("http://www.app.sharehost.example")
                                .append("/wlfx_mobile/activity?id=")
                                .append(course.getId());
                    }
                    // Passes the URL, course name, description, share icon and 1; the timeline
                    // handler is identical except that it passes 2.
                    new WeChatShare().shareWebpage(shareUrl.toString(), course.getName(), course.getDescription(),course.getShareIcon(),1);
                }
                // Runs whether or not a share was attempted, and this dismissal restores the
                // window alpha.
                dismissPopup();
            }
        });
        timelineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (course != null) {
                    StringBuilder shareUrl = new StringBuilder();
                    // Same special case as the WeChat handler; any change to the URL rule must be
                    // made in both handlers.
                    if(course.getId().equals(String.valueOf(10071))){
                        shareUrl.append(StringUtils.extractUrl(course.getWordPicDes()));
                    }else{
                        shareUrl.append("http://www.app.sharehost.example")
                                .append("/wlfx_mobile/activity?id=")
                                .append(course.getId());
                    }
                    // The only difference from the WeChat handler is the final argument, 2 instead
                    // of 1.
                    new WeChatShare().shareWebpage(shareUrl.toString(), course.getName(), course.getDescription(),course.getShareIcon(),2);
                }
                dismissPopup();
            }
        });

    }
    /**
     * Undoes the 0.8 dimming that show() applied, whatever caused the dismissal.
     */
    private class DismissRestoreListener implements  PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    }

}
