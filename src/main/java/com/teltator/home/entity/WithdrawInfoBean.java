/*
 * A serializable holder, so AccountActivity can pass the whole object to WithDrawalActivity as the
 * "data" extra. Every field has a direct getter and setter, and the balance stays a string.
 */
package com.teltator.home.entity;

import java.io.Serializable;

/**
 * What a withdrawal needs: the bound card (its fields null when none is bound), the balance and
 * whether the user's real name is verified.
 */
public class WithdrawInfoBean implements Serializable {
    /**
     * AccountActivity reads a null bankId as "no card bound" and refuses to open withdrawal.
     */
    private String bankId;
    private String bankName;
    private String bankCardNum;
    private String accountName;
    private String accountBalance;
    /**
     * AccountActivity shows this flag as verified or unverified. It requires the flag to be true,
     * after a bound card, before withdrawal opens.
     */
    private boolean realNameAuth;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }
}
