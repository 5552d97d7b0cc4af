/*
 * Sets the typeface of a TextView or EditText from a font file in the app's assets, with
 * setDinTypeface using one fixed file. Each call loads the font again with
 * Typeface.createFromAsset instead of reusing an earlier Typeface.
 */
package com.teltator.home.common.util;

import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.home.config.AppUtils;

public class TypefaceUtils {
	public static void setDinTypeface (EditText editText) {
		editText.setTypeface(Typeface.createFromAsset(AppUtils.getAppContext().getAssets(), "din_alternate_bold.ttf"));
	}

	public static void setDinTypeface (TextView textView) {
		textView.setTypeface(Typeface.createFromAsset(AppUtils.getAppContext().getAssets(), "din_alternate_bold.ttf"));
	}

	public static void setTypefaceFromAsset(TextView textView, String fileName) {
		textView.setTypeface(Typeface.createFromAsset(AppUtils.getAppContext().getAssets(), fileName));
	}

}
