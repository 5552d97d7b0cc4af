/*
 * Wraps one page of messages in a list that stays null until the setter is called.
 */
package com.teltator.home.entity;

import java.util.List;

/**
 * One page of messages.
 */
public class MessageOutBean {
    private List<MessageBean> content;

    public List<MessageBean> getContent() {
        return content;
    }

    public void setContent(List<MessageBean> content) {
        this.content = content;
    }
}
