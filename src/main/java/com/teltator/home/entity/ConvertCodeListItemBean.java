/*
 * Extends BaseEntity with one quota code string. The nested RecordDto holds the profile of the
 * member who used that code: user id, nickname, avatar, phone and VIP due time.
 */
package com.teltator.home.entity;

/** One of the user's quota codes; a used one carries the member who used it in recordDto. */
public class ConvertCodeListItemBean extends BaseEntity {

    private String exchangeCode;
    /**
     * Stays null until setRecordDto runs, so anyone reading the member fields must check it first.
     */
    private RecordDto recordDto;

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public RecordDto getRecordDto() {
        return recordDto;
    }

    public void setRecordDto(RecordDto recordDto) {
        this.recordDto = recordDto;
    }

    public static class RecordDto {
        /**
         * An int, so a missing user id reads as 0 rather than null.
         */
        private int userId;
        private String nickName;
        private String avatar;
        private String phone;
        /**
         * Kept as the server's text; nothing here parses it into a date.
         */
        private String happinessVipDueTime;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHappinessVipDueTime() {
            return happinessVipDueTime;
        }

        public void setHappinessVipDueTime(String happinessVipDueTime) {
            this.happinessVipDueTime = happinessVipDueTime;
        }
    }
}
