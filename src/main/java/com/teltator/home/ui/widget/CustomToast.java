/*
 * Shows a bottom-gravity toast whose view is a styled TextView inside a LinearLayout. initViews
 * builds these views once and later show calls on the same instance reuse them. show skips empty
 * messages, resets the text's layout and padding, and binds the container to the toast again on
 * each call. The static lastDuration is shared by all instances; together with a null text view it
 * decides whether the views are rebuilt.
 */
package com.teltator.home.ui.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teltator.home.R;

public class CustomToast {
    /**
     * Duration used by the previous show on any instance; a different requested duration makes
     * initViews build new views.
     */
    private static int lastDuration;
    private Toast toast = null;
    private TextView textView = null;
    private LinearLayout container;

    private void initViews(Context context, int duration) {
        if (null == textView || lastDuration != duration) {
            textView = new TextView(context.getApplicationContext());
            textView.setBackgroundResource(R.drawable.toast_vie_bg);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.setTextColor(context.getResources().getColor(R.color.text_text_white));
            textView.setPadding(20, 10, 20, 10);

            container = new LinearLayout(context.getApplicationContext());
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            llParams.bottomMargin = 100;
            container.addView(textView, llParams);
        }

        // The toast is made once per instance and survives view rebuilds; show hands it the
        // current container again each time.
        if (null == toast) {
            toast = new Toast(context.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        container.setVisibility(View.VISIBLE);
    }
    public void show(String msg, Context context) {
        // Null or empty text returns at once, so no views are built and nothing is shown.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        initViews(context, Toast.LENGTH_SHORT);
        lastDuration = Toast.LENGTH_SHORT;

        textView.setText(msg);
        toast.setGravity(Gravity.BOTTOM, 0, 0);

        // The cast holds because initViews added the text view with LinearLayout params. The
        // margin of 100 and padding of 20/10 set there are overridden here on every show, ending
        // at 150 and 40/30.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.bottomMargin = 150;
        textView.setPadding(40, 30, 40, 30);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        toast.setView(container);

        // The 0.9 alpha is applied only from Ice Cream Sandwich on; older platforms show the text
        // fully opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            textView.setAlpha(0.9f);
        }

        toast.show();

    }
}
