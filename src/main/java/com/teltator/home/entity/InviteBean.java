/*
 * Describes one invited friend: on top of BaseEntity it adds four strings with plain accessors and
 * no checks.
 */
package com.teltator.home.entity;

/** An invited friend: name, avatar, phone, and membership due date (null when not a member). */
public class InviteBean extends BaseEntity {

    private String nickName;
    private String avatar;
    /**
     * Kept as a string, so leading zeros and a plus sign survive.
     */
    private String mobileNumber;
    /**
     * Null means no membership, so code that reads it must test for null before parsing it as a
     * date.
     */
    private String happinessVipDueTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getHappinessVipDueTime() {
        return happinessVipDueTime;
    }

    public void setHappinessVipDueTime(String happinessVipDueTime) {
        this.happinessVipDueTime = happinessVipDueTime;
    }
}
