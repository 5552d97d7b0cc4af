/*
 * Inflates its own layout into itself and reads the styled attributes once, in the constructor, to
 * fill each part and show or hide it. Setters then change the title, the two click listeners and
 * the right side's visibility.
 */
package com.teltator.home.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltator.home.R;

/**
 * A title bar: a left button (app:leftIcon), the title (app:titleText) and a right button
 * (app:rightText or app:rightIcon). A button without text or icon is hidden.
 */
public class MyTitleBar extends RelativeLayout {
    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final View rightLayout;

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true adds the layout as children of this bar, so the finds below search it.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        ivLeft = findViewById(R.id.iv_title_left);
        tvTitle = findViewById(R.id.tv_title_text);
        rightLayout = findViewById(R.id.ll_title_right);
        TextView tvRight = findViewById(R.id.tv_title_right);
        ImageView ivRight = findViewById(R.id.iv_title_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
        tvTitle.setText(a.getString(R.styleable.MyTitleBar_titleText));
        // A value of 0 means the attribute is absent, which hides the button.
        int leftIcon = a.getResourceId(R.styleable.MyTitleBar_leftIcon, 0);
        String rightText = a.getString(R.styleable.MyTitleBar_rightText);
        int rightIcon = a.getResourceId(R.styleable.MyTitleBar_rightIcon, 0);
        // Recycled as soon as the values are read; the views are then set from the locals.
        a.recycle();
        ivLeft.setImageResource(leftIcon);
        ivLeft.setVisibility(leftIcon != 0 ? VISIBLE : GONE);
        tvRight.setText(rightText);
        tvRight.setVisibility(rightText != null ? VISIBLE : GONE);
        ivRight.setImageResource(rightIcon);
        ivRight.setVisibility(rightIcon != 0 ? VISIBLE : GONE);
        // The right container shows if either its text or its icon was given.
        rightLayout.setVisibility(rightText != null || rightIcon != 0 ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        // Only the left icon takes clicks; with no leftIcon it is gone and cannot be tapped.
        ivLeft.setOnClickListener(listener);
    }

    public void setRightLayoutVisibility(int visibility) {
        // Overrides the visibility that the attributes chose.
        rightLayout.setVisibility(visibility);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }
}
