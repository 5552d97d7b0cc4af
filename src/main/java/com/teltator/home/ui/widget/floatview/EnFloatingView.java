/*
 * Inflates the given layout into this floating magnet view and fills its picture, title and time
 * views from strings. The layout must contain the three ids looked up in the constructor, or the
 * setters fail on a null view.
 */
package com.teltator.home.ui.widget.floatview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teltator.home.R;

/**
 * The floating mini-player: the course picture, its title and the play time, in the given layout.
 */
public class EnFloatingView extends FloatingMagnetView {
    private final ImageView ivPic;
    private final TextView tvTitle;
    private final TextView tvTime;

    public EnFloatingView(Context context, int layoutId) {
        super(context, null);
        // Inflating with this as the root attaches the layout's views to this view, so the
        // findViewById calls below search inside it.
        View.inflate(context, layoutId, this);
        ivPic = findViewById(R.id.iv_float_pic);
        tvTitle = findViewById(R.id.tv_float_title);
        tvTime = findViewById(R.id.tv_float_time);
    }

    public void setPic(String url) {
        // Glide loads the url off the main thread and sets the image on the view when it is ready.
        Glide.with(getContext()).load(url).into(ivPic);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTime(String time) {
        tvTime.setText(time);
    }
}
