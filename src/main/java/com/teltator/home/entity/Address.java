package com.teltator.home.entity;

/**
 * Address record. Fields are public boxed types, so any of them may be null.
 */
public class Address {

    /** id */
    public Long id;
    /** 收货人 */
    public String consignee;
    /** 所在地区 */
    public String areaName;
    /** 地址 */
    public String address;
    /** 手机 */
    public String phone;
    /** 是否默认 */
    public Integer isDefault;
    /** 创建时间 */
    public String createTime;
    /** 会员ID */
    public Long memberId;
    /** 地区 */
    public Long areaId;
}
