/*
 * Serializable pair of an integer award and a nickname, exposed through plain getters and setters
 * with no validation.
 */
package com.teltator.home.entity;

public class PersonInfoBean extends BaseEntity {

    private int award;
    private String nickName;

    public int getAward() {
        return award;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
