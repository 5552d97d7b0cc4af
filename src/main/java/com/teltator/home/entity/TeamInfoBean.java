/*
 * Describes the user's team with three count strings and four CountBean groups, each wrapping one
 * count string; it extends BaseEntity. All counts are text, so sums or comparisons need parsing
 * first.
 */
package com.teltator.home.entity;

/**
 * The user's team: its size, the used and unused quota codes, and the members of each kind, each
 * as a count.
 */
public class TeamInfoBean extends BaseEntity {

    /**
     * Text; nothing here checks that it equals the sum of the group counts.
     */
    private String teamTotalCount;
    private String usedQuota;
    /**
     * Kept apart from usedQuota; nothing here derives one from the other.
     */
    private String surplusQuota;
    /**
     * Each CountBean field is null until set, so getMyVip().getCount() needs a null check on the
     * group first.
     */
    private CountBean myVip;
    private CountBean normal;
    private CountBean myAmbassador;
    private CountBean mySchoolMaster;

    public String getTeamTotalCount() {
        return teamTotalCount;
    }

    public void setTeamTotalCount(String teamTotalCount) {
        this.teamTotalCount = teamTotalCount;
    }

    public String getUsedQuota() {
        return usedQuota;
    }

    public void setUsedQuota(String usedQuota) {
        this.usedQuota = usedQuota;
    }

    public String getSurplusQuota() {
        return surplusQuota;
    }

    public void setSurplusQuota(String surplusQuota) {
        this.surplusQuota = surplusQuota;
    }

    public CountBean getMyVip() {
        return myVip;
    }

    public void setMyVip(CountBean myVip) {
        this.myVip = myVip;
    }

    public CountBean getNormal() {
        return normal;
    }

    public void setNormal(CountBean normal) {
        this.normal = normal;
    }

    public CountBean getMyAmbassador() {
        return myAmbassador;
    }

    public void setMyAmbassador(CountBean myAmbassador) {
        this.myAmbassador = myAmbassador;
    }

    public CountBean getMySchoolMaster() {
        return mySchoolMaster;
    }

    public void setMySchoolMaster(CountBean mySchoolMaster) {
        this.mySchoolMaster = mySchoolMaster;
    }

    /**
     * Static nested wrapper holding one count as a string. Parse it, e.g. "12" with
     * Integer.parseInt, before adding; parsing null throws.
     */
    public static class CountBean {
        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
