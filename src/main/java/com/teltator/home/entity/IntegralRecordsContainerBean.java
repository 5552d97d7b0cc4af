/*
 * Serializable holder for a total point count and its list of record entries, with plain accessors
 * and a toString that prints both fields. setHistory stores the given list reference without
 * copying it, so later changes to that list show through getHistory.
 */
package com.teltator.home.entity;

import java.util.List;

public class IntegralRecordsContainerBean extends BaseEntity {

    /**
     * 总积分
     */
    private int point;

    private List<IntegralRecordBean> history;

    public List<IntegralRecordBean> getHistory() {
        return history;
    }

    public int getPoint() {
        return point;
    }

    public void setHistory(List<IntegralRecordBean> data) {
        this.history = data;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    @Override
    public String toString() {
        // Prints the history through the list's own toString; a null history prints as "null".
        return "IntegralRecordsContainerBean{" +
                "point=" + point +
                ", history=" + history +
                '}';
    }
}
