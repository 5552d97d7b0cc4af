/*
 * Wraps one page of income records as a list of MoneyInRecordBean, null until set.
 */
package com.teltator.home.entity;

import java.util.List;

/**
 * One page of income records.
 */
public class MoneyOutRecordBean {
    private List<MoneyInRecordBean> content;

    public List<MoneyInRecordBean> getContent() {
        return content;
    }

    public void setContent(List<MoneyInRecordBean> content) {
        this.content = content;
    }
}
