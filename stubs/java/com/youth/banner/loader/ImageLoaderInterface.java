/*
 * Stand-in for youth Banner 1.4.x (com.youth.banner:banner, not served by Maven Central), written
 * from the app's calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page and shows an image in it.
 */
public interface ImageLoaderInterface<T extends View> {

    /** Shows the image at {@code path} (whatever the banner was given) in {@code view}. */
    void displayImage(Context context, Object path, T view);

    /** Makes the view of one page. */
    T createImageView(Context context);
}
