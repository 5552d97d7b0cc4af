/*
 * Shows a full-screen centred popup inflated from dialog_popup. The host window is dimmed to half
 * alpha while it is open, and full alpha comes back on dismissal. Each show call closes any popup
 * still open, then builds a new PopupWindow and looks up the title, action and close views again,
 * so those fields point at the latest popup. setActionListener needs show to have run first, since
 * actionButton is only set there. The context must be an Activity, because the alpha changes cast
 * it.
 */
package com.teltator.home.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltator.home.R;

public class DialogPopup {
	private Context context;
	private LayoutInflater inflater;
	private PopupWindow popupWindow;
	private TextView actionButton;
	public ImageView imageView;
	public TextView titleView;

	public DialogPopup(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Sets the alpha of the whole host window, from 0 to 1; a context that is not an Activity
	 * throws ClassCastException here.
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

	public void setActionListener(View.OnClickListener actionListener) {
		actionButton.setOnClickListener(actionListener);
	}

	/**
	 * With forceDone true the popup is not focusable, so it takes no key events such as back, and
	 * the close icon is hidden.
	 */
	public void show(boolean forceDone) {

		// Dismissing the old popup runs its listener, which restores alpha 1, so the dim below
		// must come after this step.
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		setBackgroundAlpha(0.5f);

		popupWindow = new PopupWindow(context);

		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(!forceDone);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.setClippingEnabled(false);
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.dialog_popup, null);

		titleView = layout.findViewById(R.id.dialog_title_tv);
		actionButton = layout.findViewById(R.id.action_button);
		imageView = layout.findViewById(R.id.close_iv);

		popupWindow.setContentView(layout);
		popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
		// The listener runs on every dismissal, whether from the close icon, dismiss(), or a later
		// show replacing this popup.
		popupWindow.setOnDismissListener(new PopupDismissListener());
		if (forceDone) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);
		}
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	private class PopupDismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			setBackgroundAlpha(1f);
		}
	}
}
