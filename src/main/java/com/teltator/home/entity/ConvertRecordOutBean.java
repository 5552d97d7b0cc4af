/*
 * Wraps one page of ConvertRecordBean entries under content; it serializes because the elements
 * also implement Serializable.
 */
package com.teltator.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's redeem records.
 */
public class ConvertRecordOutBean implements Serializable {
    private List<ConvertRecordBean> content;

    public List<ConvertRecordBean> getContent() {
        return content;
    }

    public void setContent(List<ConvertRecordBean> content) {
        this.content = content;
    }
}
