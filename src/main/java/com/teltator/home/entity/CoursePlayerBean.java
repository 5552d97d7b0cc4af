/*
 * Models one album for the player: topic id, title, subtitle, picture, price, two lesson counts
 * and the list of lessons. Each nested CoursesBean carries a lesson's identity, media URLs, access
 * flags (free, bought, playable), last-studied and finished markers, and progress numbers. The
 * class only stores values: it derives none of its fields from the others, so each screen reads
 * the flags as the server sent them.
 */
package com.teltator.home.entity;

import java.util.List;

/**
 * An album (topic) in the course player: its lessons, with the user's access and progress on each.
 */
public class CoursePlayerBean {
    private String topicId;
    private String title;
    private String subtitle;
    private String displayPic;
    /**
     * Price is text in the server's format; nothing here does arithmetic on it.
     */
    private String price;
    /**
     * courseSize and courseTotalSize are separate counts, and this class never checks either one
     * against courses.size(). A screen can show 3 of 10 while the list holds any number of
     * lessons.
     */
    private int courseSize;
    private int courseTotalSize;
    /**
     * Stays null until setCourses runs; the setter stores the given list reference rather than a
     * copy.
     */
    private List<CoursesBean> courses;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCourseSize() {
        return courseSize;
    }

    public void setCourseSize(int courseSize) {
        this.courseSize = courseSize;
    }

    public int getCourseTotalSize() {
        return courseTotalSize;
    }

    public void setCourseTotalSize(int courseTotalSize) {
        this.courseTotalSize = courseTotalSize;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesBean> courses) {
        this.courses = courses;
    }

    /** One lesson; position is the row the catalogue posted it from (not sent by the server). */
    public static class CoursesBean {
        private String id;
        private String title;
        /**
         * sort is a String, so ordering by it is textual ("10" comes before "9") unless it is
         * parsed to a number first.
         */
        private String sort;
        private boolean free;
        private boolean buy;
        /**
         * Stored as sent; the class never computes canPlay from free and buy.
         */
        private boolean canPlay;
        /**
         * lastStudy and finish are plain flags; nothing here makes sure that only one lesson in
         * the list has lastStudy set.
         */
        private boolean lastStudy;
        private boolean finish;
        private int topProgress;
        private int courseTime;
        private int playCounts;
        /**
         * Defaults to 0, which is also a valid first row, so a position that was never set looks
         * like row 0.
         */
        private int position;
        private String videoUrl;
        private String courseCover;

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

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public boolean isBuy() {
            return buy;
        }

        public void setBuy(boolean buy) {
            this.buy = buy;
        }

        public boolean isCanPlay() {
            return canPlay;
        }

        public void setCanPlay(boolean canPlay) {
            this.canPlay = canPlay;
        }

        public boolean isLastStudy() {
            return lastStudy;
        }

        public void setLastStudy(boolean lastStudy) {
            this.lastStudy = lastStudy;
        }

        public boolean isFinish() {
            return finish;
        }

        public void setFinish(boolean finish) {
            this.finish = finish;
        }

        public int getTopProgress() {
            return topProgress;
        }

        public void setTopProgress(int topProgress) {
            this.topProgress = topProgress;
        }

        public int getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(int courseTime) {
            this.courseTime = courseTime;
        }

        public int getPlayCounts() {
            return playCounts;
        }

        public void setPlayCounts(int playCounts) {
            this.playCounts = playCounts;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }
    }
}
