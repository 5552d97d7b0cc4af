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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
