/*
 * A plain serializable holder of the signed-in user's profile: each private field has one getter
 * and one setter that read or write it directly, with no checks or conversion, so a null or any
 * string passes through unchanged. Dates and times (VIP due time, birthday, creation time) and the
 * price are kept as strings, while study time is a long and the course and sign counts are ints.
 * The two boolean fields are read through isIs... getters and written through setIs... setters,
 * built on the fields' own is-prefixed names.
 */
package com.teltator.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile as the "me" page shows it.
 */
public class UserInfoChildBean implements Serializable {
    private String nickName;
    private String avatar;
    private String recCode;
    private String happinessVipDueTime;
    /**
     * Read through isIsHappinessVip and written through setIsHappinessVip; false until set.
     */
    private boolean isHappinessVip;
    private String agentLevel;
    private String price;
    /**
     * A long, unlike the int counts that follow it; 0 until set.
     */
    private long studyTime;
    private int studyCourseNum;
    private int signNum;
    private String sex;
    private String birthday;
    private String province;
    private String city;
    private String intro;
    /**
     * Same getter and setter pattern as isHappinessVip: isIsOpen and setIsOpen; false until set.
     */
    private boolean isOpen;
    private String phone;
    private String createTime;
    /**
     * The list object is stored and returned as given, so any change a caller makes to it after
     * setCodeMarkets is seen through getCodeMarkets too; null until set.
     */
    private List<String> codeMarkets;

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

    public String getRecCode() {
        return recCode;
    }

    public void setRecCode(String recCode) {
        this.recCode = recCode;
    }

    public String getHappinessVipDueTime() {
        return happinessVipDueTime;
    }

    public void setHappinessVipDueTime(String happinessVipDueTime) {
        this.happinessVipDueTime = happinessVipDueTime;
    }

    public boolean isIsHappinessVip() {
        return isHappinessVip;
    }

    public void setIsHappinessVip(boolean isHappinessVip) {
        this.isHappinessVip = isHappinessVip;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }

    public int getStudyCourseNum() {
        return studyCourseNum;
    }

    public void setStudyCourseNum(int studyCourseNum) {
        this.studyCourseNum = studyCourseNum;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getCodeMarkets() {
        return codeMarkets;
    }

    public void setCodeMarkets(List<String> codeMarkets) {
        this.codeMarkets = codeMarkets;
    }
}
