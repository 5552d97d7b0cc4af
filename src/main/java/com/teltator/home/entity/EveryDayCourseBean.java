/*
 * Holds one lesson for the daily lesson screen, with its topic's title, teacher avatar and
 * description alongside, all set and read through plain accessors. Media, progress and access are
 * kept in separate fields: canPlay and isFree are stored as given, and the playback position and
 * length are ints that the caller combines.
 */
package com.teltator.home.entity;

/**
 * A lesson as the daily lesson screen shows it. videoUrl lists the video, then the audio, split by
 * ";"; latestProgress and courseTime are in seconds; topicDescription is HTML.
 */
public class EveryDayCourseBean {
    private String id;
    private String type;
    private boolean isFree;
    /**
     * Stored independently of isFree; the bean does not derive either flag from the other.
     */
    private boolean canPlay;
    private String title;
    private String subtitle;
    private String displayPic;
    /**
     * shareIcon and displayPic are separate images, and the bean never falls back from one to the
     * other.
     */
    private String shareIcon;
    private String courseCover;
    /**
     * Splitting on ";" gives the video at index 0 and the audio at index 1. A value without ";"
     * gives a single element, so check the length before reading index 1.
     */
    private String videoUrl;
    /**
     * Together with courseTime this gives the resume point: 90 of 600 is 15%. A courseTime of 0
     * must be guarded before dividing.
     */
    private int latestProgress;
    private int playCounts;
    private int courseTime;
    private String topicTitle;
    private String teacherAvatar;
    private String topicDescription;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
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

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getLatestProgress() {
        return latestProgress;
    }

    public void setLatestProgress(int latestProgress) {
        this.latestProgress = latestProgress;
    }

    public int getPlayCounts() {
        return playCounts;
    }

    public void setPlayCounts(int playCounts) {
        this.playCounts = playCounts;
    }

    public int getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(int courseTime) {
        this.courseTime = courseTime;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getTopicDescription() {
        return topicDescription;
    }

    public void setTopicDescription(String topicDescription) {
        this.topicDescription = topicDescription;
    }
}
