/*
 * Pairs a tag name with a chosen flag. The flag is false until set and is read through
 * isIschecked.
 */
package com.teltator.home.entity;

import java.io.Serializable;

/**
 * A tag to choose, and whether it is chosen.
 */
public class TagBean implements Serializable {
    private String name;
    private boolean ischecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
