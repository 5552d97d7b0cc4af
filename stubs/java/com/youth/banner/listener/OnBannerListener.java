/*
 * Stand-in for youth Banner 1.4.x (com.youth.banner:banner, not served by Maven Central), written
 * from the app's calls.
 */
package com.youth.banner.listener;

/**
 * Told which image (its index in the list given to setImages) was clicked.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
