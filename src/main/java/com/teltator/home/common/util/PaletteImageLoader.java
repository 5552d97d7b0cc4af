package com.teltator.home.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Loads the home banner's pictures.
 */
public class PaletteImageLoader extends ImageLoader {
    private final List<BannerItem> items;

    public PaletteImageLoader(List<BannerItem> items) {
        this.items = items;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
