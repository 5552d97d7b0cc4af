package com.teltator.home.entity;

/**
 * The user's assets: the withdrawable balance and the income so far.
 */
public class UserAssetsBean {
    private String accountBalance;
    private String totalIncome;

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }
}
