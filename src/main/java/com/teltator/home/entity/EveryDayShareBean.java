package com.teltator.home.entity;

/** The day's share slogan, as HTML. */
public class EveryDayShareBean extends BaseEntity {

    private String sloganWord;

    public String getSloganWord() {
        return sloganWord;
    }

    public void setSloganWord(String sloganWord) {
        this.sloganWord = sloganWord;
    }
}
