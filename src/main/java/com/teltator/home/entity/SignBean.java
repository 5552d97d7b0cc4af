package com.teltator.home.entity;

import java.util.List;

/**
 * The user's daily sign-in state: signed today or not, the days of the current streak, and the
 * reward of each day of the 7-day cycle.
 */
public class SignBean {
    private boolean sign;
    private int signTime;
    private List<Integer> points;

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public int getSignTime() {
        return signTime;
    }

    public void setSignTime(int signTime) {
        this.signTime = signTime;
    }

    public List<Integer> getPoints() {
        return points;
    }

    public void setPoints(List<Integer> points) {
        this.points = points;
    }
}
