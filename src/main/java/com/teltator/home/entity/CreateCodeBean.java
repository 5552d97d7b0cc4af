/*
 * Extends BaseEntity with the single exchangeCode string from the server; it stays null until set.
 */
package com.teltator.home.entity;

/** A quota code just created. */
public class CreateCodeBean extends BaseEntity {

    private String exchangeCode;

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }
}
