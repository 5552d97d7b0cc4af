/*
 * Groups search results: the outer bean names a group, tags it by courseType and holds a list of
 * SearchResultsBean. Each result implements MultiItemEntity, so a multi-type list adapter from
 * that library can read getItemType to pick a row layout for an album or a video. Nothing here
 * ties the group's courseType string to each result's int itemType; both are set separately. All
 * fields have plain accessors and no checks.
 */
package com.teltator.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A group of search results: albums (courseType "1") or videos ("2").
 */
public class SearchBean {
    private String typeName;
    /**
     * A string, so compare it with "1" or "2" as text, not with an int.
     */
    private String courseType;
    /**
     * Null until set. The setter keeps the caller's list itself, so later changes to that list
     * show here.
     */
    private List<SearchResultsBean> searchResults;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public List<SearchResultsBean> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(List<SearchResultsBean> searchResults) {
        this.searchResults = searchResults;
    }

    /** One result: an album (itemType 1) or a video (2); courseTime is in seconds. */
    public static class SearchResultsBean implements MultiItemEntity {
        /**
         * Returned by getItemType; it reads 0 when unset, which matches neither 1 nor 2.
         */
        private int itemType;
        private String id;
        private String type;
        private String title;
        private String subtitle;
        private String displayPic;
        private boolean continueUpdating;
        private int courseSize;
        /**
         * A separate count; nothing here keeps courseSize at or below it.
         */
        private int courseTotalSize;
        /**
         * Prices are text, so comparing price with originalPrice needs parsing. As text, "9.9"
         * sorts after "19.9".
         */
        private String price;
        private String originalPrice;
        /**
         * An int, so it reads 0 when unset and cannot go past Integer.MAX_VALUE.
         */
        private int playCount;
        private String belongsTo;
        /**
         * buy, free and vipFlag are independent flags, each false until set; nothing here makes
         * them exclusive.
         */
        private boolean buy;
        private boolean free;
        private boolean vipFlag;
        /**
         * A string, so as text "10" sorts before "9".
         */
        private String sort;
        private int classification;
        /**
         * In seconds: for example, 125 is 2 minutes 5 seconds, since 125 / 60 = 2 and 125 % 60 =
         * 5.
         */
        private int courseTime;

        /**
         * Overrides MultiItemEntity. The adapter reads this per row, so the returned value decides
         * which layout the row gets.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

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

        public boolean isContinueUpdating() {
            return continueUpdating;
        }

        public void setContinueUpdating(boolean continueUpdating) {
            this.continueUpdating = continueUpdating;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public String getBelongsTo() {
            return belongsTo;
        }

        public void setBelongsTo(String belongsTo) {
            this.belongsTo = belongsTo;
        }

        public boolean isBuy() {
            return buy;
        }

        public void setBuy(boolean buy) {
            this.buy = buy;
        }

        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public boolean isVipFlag() {
            return vipFlag;
        }

        public void setVipFlag(boolean vipFlag) {
            this.vipFlag = vipFlag;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public int getClassification() {
            return classification;
        }

        public void setClassification(int classification) {
            this.classification = classification;
        }

        public int getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(int courseTime) {
            this.courseTime = courseTime;
        }
    }
}
