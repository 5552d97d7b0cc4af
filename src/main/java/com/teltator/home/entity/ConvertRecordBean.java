package com.teltator.home.entity;

import java.io.Serializable;

/**
 * One redeemed code: what it was used for and when.
 */
public class ConvertRecordBean implements Serializable {
    private String useType;
    private String useTime;

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
