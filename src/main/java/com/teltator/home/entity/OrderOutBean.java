/*
 * Wraps one page of bought topics in a list. The whole object serializes only if that list does.
 */
package com.teltator.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the bought course topics.
 */
public class OrderOutBean implements Serializable {
    private List<OrderBean> content;

    public List<OrderBean> getContent() {
        return content;
    }

    public void setContent(List<OrderBean> content) {
        this.content = content;
    }
}
