/*
 * Carries one bank card's id, bank name, card number and account holder name as strings. Because
 * it is Serializable, it can be passed in an Intent or Bundle extra. The card number is kept as
 * text, so leading zeros are kept and no arithmetic is done on it.
 */
package com.teltator.home.entity;

import java.io.Serializable;

/**
 * The user's bound bank card; the server answers null when none is bound.
 */
public class BankInfoBean implements Serializable {
    private String bankId;
    private String bankName;
    private String bankCardNum;
    private String accountName;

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
}
