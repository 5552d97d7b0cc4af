/*
 * Shows a full-screen popup that shares a given bitmap to WeChat, and dims the host Activity
 * window to 0.8 alpha while it is open. show() dismisses any earlier popup, builds a new
 * PopupWindow, inflates the layout and animates the two share buttons in. It then wires the
 * background and the optional cancel button to dismiss, and wires each share button to
 * WeChatShare.shareImage with 1 or 2 before dismissing. DismissRestoreListener resets alpha to 1.0
 * on every dismissal, and the context must be an Activity.
 */
package com.teltator.home.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.teltator.home.ui.widget.ElasticInterpolator;
import com.teltator.home.wxapi.WeChatShare;

public class SharePopup {
    private Context context;
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    public TextView wechatButton;
    public TextView timelineButton;
    public TextView cancelButton;
    /**
     * When false, the cancel button is hidden, and the background tap or a share button are the
     * only shown ways to close.
     */
    private boolean showCancel;

    /**
     * Held as given and passed to every share tap; this class never modifies or recycles it.
     */
    private Bitmap bitmap;

    public SharePopup(Context context, Bitmap bitmap, boolean showCancel) {
        this.context = context;
        this.bitmap = bitmap;
        this.showCancel = showCancel;
        inflater = LayoutInflater.from(context);
    }

    public void setWindowAlpha(float alpha){
        WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(params);
    }
    public void dismissPopup(){
        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }

    public void show(){
        if(popupWindow != null){
            popupWindow.dismiss();
        }
        // Dimmed after the old popup's dismissal, whose listener would otherwise reset alpha to
        // 1.0.
        setWindowAlpha(0.8F);
        popupWindow = new PopupWindow(context);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(2131951920);
        popupWindow.setClippingEnabled(false);
        ViewGroup parent = (ViewGroup) inflater.inflate(2131558581, null);
        View bgView = parent.findViewById(R.id.bg_view);
        wechatButton = parent.findViewById(R.id.wechat_button);
        timelineButton = parent.findViewById(R.id.timeline_button);
        cancelButton = parent.findViewById(R.id.cancel_button);
        if(!showCancel){
            // GONE removes the button from layout entirely, not just from view.
            cancelButton.setVisibility(View.GONE);
        }
        // Only the two share buttons get the shared elastic entry animation; the cancel button
        // appears without it.
        Animation bottomUpIn = AnimationUtils.loadAnimation(context, R.anim.bottom_up_in);
        bottomUpIn.setInterpolator(new ElasticInterpolator(0.8f));
        timelineButton.startAnimation(bottomUpIn);
        wechatButton.startAnimation(bottomUpIn);
        popupWindow.setContentView(parent);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Restores full alpha on every dismissal, including the one started by a later show().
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
                // Sends the bitmap with 1; the timeline handler sends the same bitmap with 2.
                new WeChatShare().shareImage(bitmap, 1);
                dismissPopup();
            }
        });
        timelineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WeChatShare().shareImage(bitmap, 2);
                dismissPopup();
            }
        });
        // Only reachable when showCancel is true, since the button is otherwise GONE.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }
    private class DismissRestoreListener implements  PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    }

}
