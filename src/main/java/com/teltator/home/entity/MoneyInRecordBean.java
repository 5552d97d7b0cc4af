/*
 * Holds one income record as eight strings with plain accessors, and parses or checks none of
 * them. Amounts, price and time stay text, so any arithmetic or sorting on them needs parsing
 * first.
 */
package com.teltator.home.entity;

/**
 * One income record; showDetail "true" means the row can show its details.
 */
public class MoneyInRecordBean {
    /**
     * Only the text "true" has a stated meaning. With String.equals, null, "TRUE" and "1" do not
     * match it.
     */
    private String showDetail;
    private String incomeName;
    /**
     * Text, so "10.50" and "10.5" are different strings even though the amounts are equal.
     */
    private String incomeAmount;
    private String nickName;
    private String prefixName;
    private String topicName;
    /**
     * Also text; parse it before comparing it with incomeAmount.
     */
    private String topicPrice;
    private String incomeTime;

    public String getShowDetail() {
        return showDetail;
    }

    public void setShowDetail(String showDetail) {
        this.showDetail = showDetail;
    }

    public String getIncomeName() {
        return incomeName;
    }

    public void setIncomeName(String incomeName) {
        this.incomeName = incomeName;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPrefixName() {
        return prefixName;
    }

    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicPrice() {
        return topicPrice;
    }

    public void setTopicPrice(String topicPrice) {
        this.topicPrice = topicPrice;
    }

    public String getIncomeTime() {
        return incomeTime;
    }

    public void setIncomeTime(String incomeTime) {
        this.incomeTime = incomeTime;
    }
}
