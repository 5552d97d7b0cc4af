/*
 * Holds one banner's picture, title and type, and where a tap leads. The target is kept as raw
 * text in forwardAddress and is read according to forwardType.
 */
package com.teltator.home.entity;

/**
 * A home banner; forwardAddress is the JSON text of a ForwardAddressBean, forwardType 1 an app route, 2 a web page.
 */
public class BannerListBean {
    private String displayPic;
    private String forwardAddress;
    /**
     * An int, so it reads 0 when the reply never sets it, and 0 is not one of the two kinds named
     * in the class comment.
     */
    private int forwardType;
    private String type;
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

    public int getForwardType() {
        return forwardType;
    }

    public void setForwardType(int forwardType) {
        this.forwardType = forwardType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
