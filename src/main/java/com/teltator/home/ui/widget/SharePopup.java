/*
 * Full-screen share popup built from share_popup, with chat, Moments, more and close buttons
 * acting on the ShareBean given at construction. show dims the host window to 0.8 alpha and
 * replaces any popup still open. It then starts the anim_rationg animation on the two chat buttons
 * and wires each button. Every button press ends by dismissing the popup, and the dismiss listener
 * restores full alpha. When showMore is false the more button is hidden; otherwise it opens
 * ShareActivity with the bean. The context must be an Activity, since the alpha changes cast it
 * and the more button starts an activity from it.
 */
package com.teltator.home.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.teltator.home.entity.ShareBean;
import com.teltator.home.mvp.share.ShareActivity;
import com.teltator.home.wxapi.WeChatShare;

public class SharePopup {
	private Context context;
	private LayoutInflater inflater;
	private PopupWindow popupWindow;
	private ShareBean shareBean;
	private boolean showMore;
	/**
	 * These are set only by show and replaced on each call; they are null before the first show.
	 */
	public TextView moreButton, momentsButton, wechatButton;

	public SharePopup(Context context, ShareBean shareBean, boolean showMore) {
		this.context = context;
		this.shareBean = shareBean;
		this.showMore = showMore;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Sets the whole host window's alpha, from 0 to 1; a context that is not an Activity throws
	 * ClassCastException.
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		((Activity) context).getWindow().setAttributes(lp);
	}

	public void dismiss() {

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show() {

		// Closing the old popup runs its DismissListener, which restores alpha 1; the 0.8 dim must
		// come after it or it would be undone.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		setBackgroundAlpha(0.8f);

		popupWindow = new PopupWindow(context);

		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Being focusable lets the popup take key events such as back.
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setClippingEnabled(false);
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.share_popup, null);

		View closeButton = layout.findViewById(R.id.close_button);
		wechatButton = layout.findViewById(R.id.wechat_button);
		momentsButton = layout.findViewById(R.id.moments_button);
		moreButton = layout.findViewById(R.id.more_button);

		if (!showMore) {
			moreButton.setVisibility(View.GONE);
		}

		// A single Animation object runs on both buttons, so they share one timeline. By the
		// interpolator's formula with tension 0.8, input 0.5 gives 1 + 0.0625 × sin(0.75π) ≈
		// 1.044, a small overshoot that then decays.
		Animation smallToBig = AnimationUtils.loadAnimation(context, R.anim.anim_rationg);
		ElasticInterpolator interpolator = new ElasticInterpolator(0.8f);
		smallToBig.setInterpolator(interpolator);
		momentsButton.startAnimation(smallToBig);
		wechatButton.startAnimation(smallToBig);
		popupWindow.setContentView(layout);
		popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new DismissListener());


		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		wechatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the last argument differs from the Moments handler (1 here, 2 there); the
				// URL, title, subtitle and image all come from shareBean.
				new WeChatShare().shareWebpage(shareBean.getShareUrl(), shareBean.getShareTitle(), shareBean.getShareSubtitle(), shareBean.getShareImg(), 1);
				dismiss();
			}
		});

		momentsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new WeChatShare().shareWebpage(shareBean.getShareUrl(), shareBean.getShareTitle(), shareBean.getShareSubtitle(), shareBean.getShareImg(), 2);
				dismiss();
			}
		});

		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// putExtra accepts the bean under "data" only because ShareBean is Serializable or
				// Parcelable; the popup is closed after the activity starts.
				Intent intent = new Intent(context, ShareActivity.class);
				intent.putExtra("data", shareBean);
				context.startActivity(intent);
				dismiss();
			}
		});
	}

    /**
     * Restores full alpha whichever path closed the popup: a button, dismiss(), or a later show
     * replacing it.
     */
    private class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }
    }
}
