package com.teltator.home.entity;

/** The answer to a sign-in: the points it gave. */
public class EveryDaySignBean extends BaseEntity {

    private int rewardValue;

    public int getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(int rewardValue) {
        this.rewardValue = rewardValue;
    }
}
