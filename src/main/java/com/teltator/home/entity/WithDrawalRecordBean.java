/*
 * A plain, non-serializable holder for one row of the withdrawal records, used as the element type
 * of WithdrawOutBean's content list. All four values, including the amount and the audit state,
 * are strings returned exactly as set.
 */
package com.teltator.home.entity;

/**
 * One withdrawal: the card's last digits, when it was applied for, the amount and its state.
 */
public class WithDrawalRecordBean {
    private String bankCardNum;
    private String applyTime;
    private String applyAmount;
    private String auditStatus;

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
}
