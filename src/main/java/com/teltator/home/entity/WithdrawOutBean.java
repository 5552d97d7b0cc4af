/*
 * Holds one page of records as a list of WithDrawalRecordBean under content; the list is stored
 * and returned as given.
 */
package com.teltator.home.entity;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class WithdrawOutBean {
    private List<WithDrawalRecordBean> content;

    public List<WithDrawalRecordBean> getContent() {
        return content;
    }

    public void setContent(List<WithDrawalRecordBean> content) {
        this.content = content;
    }
}
