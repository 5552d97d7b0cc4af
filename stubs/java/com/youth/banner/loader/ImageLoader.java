/*
 * Stand-in for youth Banner 1.4.x (com.youth.banner:banner, not served by Maven Central), written
 * from the app's calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * A loader whose pages are plain ImageViews; subclasses only show the image.
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
