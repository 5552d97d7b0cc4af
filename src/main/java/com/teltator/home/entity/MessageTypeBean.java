package com.teltator.home.entity;

/**
 * One message category (ACCOUNT, ACTIVITY, COURSE, SYSTEM) with its latest time and unread count.
 */
public class MessageTypeBean {
    private String type;
    private String sendTime;
    private int unreadNum;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
