package com.teltator.home.entity;

import java.util.List;

/** The team posters: the poster images and the invite code that their QR codes carry. */
public class FriendsBean extends BaseEntity {

    private String recCode;
    private List<String> posters;

    public String getRecCode() {
        return recCode;
    }

    public void setRecCode(String recCode) {
        this.recCode = recCode;
    }

    public List<String> getPosters() {
        return posters;
    }

    public void setPosters(List<String> posters) {
        this.posters = posters;
    }
}
