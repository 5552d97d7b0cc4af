/*
 * Holds one lesson comment with its author, text, praise state and praise count, through plain
 * accessors and no checks.
 */
package com.teltator.home.entity;

/**
 * A comment on a lesson; status 1 when the user praised it.
 */
public class PariseBean {
    /**
     * A primitive int id, unlike the string ids elsewhere, so it reads 0 when unset.
     */
    private int id;
    private String userId;
    /**
     * Reads 0 until set, so an unset comment counts as not praised.
     */
    private int status;
    /**
     * Kept separately from status; nothing here changes it when status changes, so code that
     * toggles praise must update both.
     */
    private int goodNum;
    private String content;
    private String avatar;
    private String nickName;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
