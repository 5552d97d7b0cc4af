/*
 * Holds one hot search word as a string, null until set.
 */
package com.teltator.home.entity;

/**
 * A hot search word.
 */
public class SearchHotWordBean {
    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
