package com.teltator.home.entity;

import java.io.Serializable;

/**
 * An order created for a payment; payStatus stays "UNPAID" until the payment is made.
 */
public class PayOrderBean implements Serializable {
    private String orderNo;
    private String amount;
    private String payStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
