/*
 * Holds one daily task: its title, content text and a classify key, its progress as finishValue
 * against targetValue, and its reward as raw JSON text that the nested Award is parsed from.
 */
package com.teltator.home.entity;

/**
 * A task of the daily sign-in screen that earns points.
 */
public class EveryDayBean {
    private String activityTitle;
    private String activityContent;
    /** POINT, POINT_2 … POINT_6: picks the row's icon. */
    private String activityClassify;
    /**
     * Progress is kept as two ints: finishValue 2 with targetValue 3 leaves one step. A caller
     * that turns these into a percentage must guard against a targetValue of 0.
     */
    private int finishValue;
    private int targetValue;
    /** JSON text of an {@link Award}, e.g. {"value":"5"}. */
    private String award;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getActivityClassify() {
        return activityClassify;
    }

    public void setActivityClassify(String activityClassify) {
        this.activityClassify = activityClassify;
    }

    public int getFinishValue() {
        return finishValue;
    }

    public void setFinishValue(int finishValue) {
        this.finishValue = finishValue;
    }

    public int getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    /** The points a task gives. */
    public static class Award {
        /**
         * A String even though it holds a number, so "5" must be parsed to 5 before it is added to
         * a total.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
