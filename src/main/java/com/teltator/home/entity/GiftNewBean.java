package com.teltator.home.entity;

/**
 * The share gift: the points given and the day's share activity, whose finishValue reaches
 * targetValue when the day's limit is used up.
 */
public class GiftNewBean extends BaseEntity {

    private int point;
    private DailyActivityBean dailyActivity;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public DailyActivityBean getDailyActivity() {
        return dailyActivity;
    }

    public void setDailyActivity(DailyActivityBean dailyActivity) {
        this.dailyActivity = dailyActivity;
    }

    public static class DailyActivityBean {
        private int finishValue;
        private int targetValue;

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
    }
}
