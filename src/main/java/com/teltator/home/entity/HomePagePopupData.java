/*
 * Holds the popup's picture, target address and title as three strings with plain accessors.
 * Nothing is checked or derived, so an unset field reads null.
 */
package com.teltator.home.entity;

/**
 * The popup shown once on the home page.
 */
public class HomePagePopupData {
    private String displayPic;
    /**
     * Stored as given; nothing here checks its form.
     */
    private String forwardAddress;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
