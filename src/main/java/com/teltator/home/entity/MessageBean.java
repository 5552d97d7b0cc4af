/*
 * Holds one message as six fields with plain accessors. forwardAddress carries nested JSON as
 * text, so any code that uses it must parse it itself and handle the empty case first.
 */
package com.teltator.home.entity;

/**
 * One message of a category. forwardAddress is the JSON text of a ForwardAddressBean, or empty
 * when the message leads nowhere.
 */
public class MessageBean {
    private String id;
    private String content;
    private String sendTime;
    /**
     * Primitive boolean, false until set, so a message never given this value reads as unread. Its
     * accessors are getIsRead and setIsRead rather than isRead.
     */
    private boolean isRead;
    /**
     * Not parsed here. Check for an empty string before parsing, since that case holds no JSON.
     */
    private String forwardAddress;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getForwardAddress() {
        return forwardAddress;
    }

    public void setForwardAddress(String forwardAddress) {
        this.forwardAddress = forwardAddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
