/*
 * Holds one offline event's id, name, pictures, HTML description, end time and share text as
 * strings, set through setters and read by getters.
 */
package com.teltator.home.entity;

/**
 * An offline event.
 */
public class CourseOfflineBean {
    private String id;
    private String displayPic;
    private String name;
    /** HTML text, shown by the detail screen. */
    private String description;
    /** "yyyy-MM-dd HH:mm:ss". */
    private String endTime;
    /** Text with the address that event 10071 shares. */
    private String wordPicDes;
    private String shareIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayPic() {
        return displayPic;
    }

    public void setDisplayPic(String displayPic) {
        this.displayPic = displayPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored HTML unchanged; the caller renders it.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the text unparsed. Comparing it with the current time needs a parser built with the
     * pattern noted on the field. A null value stays null.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWordPicDes() {
        return wordPicDes;
    }

    public void setWordPicDes(String wordPicDes) {
        this.wordPicDes = wordPicDes;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }
}
