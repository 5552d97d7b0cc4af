/*
 * A serializable holder of the VIP centre's reply, so it can be put into an Intent or a Bundle as
 * a Serializable. Each field has a direct getter and setter with no conversion, so price and due
 * time stay the server's strings.
 */
package com.teltator.home.entity;

import java.io.Serializable;

/**
 * The VIP centre: the membership on sale (its topic, price and description page) and the
 * signed-in user's membership state.
 */
public class VipBean implements Serializable {
    private String topicId;
    private String price;
    private String description;
    /**
     * Same name and type as the matching field in UserInfoChildBean, but each holder keeps its own
     * value; setting one leaves the other unchanged.
     */
    private boolean isHappinessVip;
    private String happinessVipDueTime;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isIsHappinessVip() {
        return isHappinessVip;
    }

    public void setIsHappinessVip(boolean isHappinessVip) {
        this.isHappinessVip = isHappinessVip;
    }

    public String getHappinessVipDueTime() {
        return happinessVipDueTime;
    }

    public void setHappinessVipDueTime(String happinessVipDueTime) {
        this.happinessVipDueTime = happinessVipDueTime;
    }
}
