/*
 * Serves as the single row model for a multi-type list from the BaseRecyclerViewAdapterHelper
 * library. getItemType tells the adapter which layout to use, and the other fields hold whatever
 * that kind of row needs: the module index and name for a header, or a topic's prices, counts and
 * access flags. BusinessSchoolItemBean extends this class, so business-school topics fit into the
 * same list model.
 */
package com.teltator.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the course list: a course topic (type 0), a module header (1) or the footer (2).
 */
public class CourseScrollBean implements MultiItemEntity {
    /**
     * Defaults to 0, so a bean built without setItemType is treated as item type 0.
     */
    private int itemType;
    private String indexName;
    /**
     * Defaults to 0, the index of the first module, so a row that never had its index set groups
     * with that module.
     */
    private int itemIndex;
    private String id;
    /**
     * This is String data from the server and has nothing to do with itemType, which only picks
     * the row layout.
     */
    private String type;
    private String title;
    private String subtitle;
    private boolean continueUpdating;
    /**
     * courseSize and courseTotalSize are independent ints; nothing here keeps courseSize at or
     * below courseTotalSize.
     */
    private int courseSize;
    private int courseTotalSize;
    /**
     * price and originalPrice are text, so they must be parsed before any comparison, such as
     * showing a discount.
     */
    private String price;
    private String originalPrice;
    private int displayCount;
    private String displayPic;
    private String belongsTo;
    /**
     * vipFlag, buy and free are independent flags; the class never combines them into a single
     * access state.
     */
    private boolean vipFlag;
    private boolean buy;
    private boolean free;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    /** The index of the module this row belongs to. */
    public int getIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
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

    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public String getDisplayPic() {
        return displayPic;
    }

    public void setDisplayPic(String displayPic) {
        this.displayPic = displayPic;
    }

    public String getBelongsTo() {
        return belongsTo;
    }

    public void setBelongsTo(String belongsTo) {
        this.belongsTo = belongsTo;
    }

    public boolean isVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(boolean vipFlag) {
        this.vipFlag = vipFlag;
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
}
