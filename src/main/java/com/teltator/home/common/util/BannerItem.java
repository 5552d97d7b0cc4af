package com.teltator.home.common.util;

/**
 * One picture of the home banner.
 */
public class BannerItem {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
