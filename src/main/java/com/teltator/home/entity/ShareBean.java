/*
 * Holds what a share needs as four strings with plain accessors: address, title, subtitle and
 * image. It is Serializable and has only String fields.
 */
package com.teltator.home.entity;

import java.io.Serializable;

/** A web page to share: its address, title, subtitle and thumbnail image. */
public class ShareBean implements Serializable {

    /**
     * Kept as given; nothing checks that it forms a valid URL.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareSubtitle;
    private String shareImg;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSubtitle() {
        return shareSubtitle;
    }

    public void setShareSubtitle(String shareSubtitle) {
        this.shareSubtitle = shareSubtitle;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }
}
