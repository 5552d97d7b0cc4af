/*
 * Holds a course's free material as five strings with plain accessors; nothing is parsed or
 * checked.
 */
package com.teltator.home.entity;

/**
 * The free material of a course and the contact who hands it out: picture, titles and a
 * description (HTML).
 */
public class ReceiveMaterialBean {
    /**
     * A string id, null until set.
     */
    private String id;
    private String title;
    private String subtitle;
    private String displayPic;
    /**
     * HTML kept unparsed, so showing it as plain text would show its tags.
     */
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDisplayPic() {
        return displayPic;
    }

    public void setDisplayPic(String displayPic) {
        this.displayPic = displayPic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
