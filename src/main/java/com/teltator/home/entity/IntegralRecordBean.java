/*
 * Records one points change as three ints and a time string, all with plain accessors.
 */
package com.teltator.home.entity;

/**
 * One change of the user's points: type 1 earned, 2 spent; itemType says what for.
 */
public class IntegralRecordBean {
    /**
     * Primitive int, so a record never given a type reads 0, which is neither 1 nor 2.
     */
    private int type;
    private int itemType;
    /**
     * Held as given; nothing here ties its sign to type.
     */
    private int point;
    /** "yyyy-MM-dd HH:mm:ss". */
    private String createTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
