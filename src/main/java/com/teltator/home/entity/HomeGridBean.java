/*
 * Holds one menu grid entry as three strings with plain accessors and no checks, so any field
 * never set reads null.
 */
package com.teltator.home.entity;

/**
 * A home menu grid entry.
 */
public class HomeGridBean {
    private String title;
    private String displayPic;
    /**
     * Stored exactly as given; the setter accepts any string, null included.
     */
    private String forwardAddress;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayPic() {
        return displayPic;
    }

    public void setDisplayPic(String displayPic) {
        this.displayPic = displayPic;
    }

    public String getForwardAddress() {
        return forwardAddress;
    }

    public void setForwardAddress(String forwardAddress) {
        this.forwardAddress = forwardAddress;
    }
}
