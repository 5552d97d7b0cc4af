package com.teltator.home.entity;

/**
 * An offline event.
 */
public class CourseOfflineBean {
    private String id;
    private String displayPic;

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
}
