package com.teltator.home.entity;

/**
 * 会员
 */
public class Member {

    /**
     * 令牌
     */
    public String token;

    /**
     * sn
     */
    public String sn;

    /**
     * 会员id
     */
    public String memberId;

    /**
     *vip到期时间
     */
    public String expire;

    /**
     * 手机号
     */
    public String mobile;

    /**
     * 累计购买数量
     */
    public int totalCount;

    /**
     * 待付款数量
     */
    public int unPayCount;

    /**
     * 待发货数量
     */
    public int unSendCount;

    /**
     * 待收货数量
     */
    public int unReceiveCount;

    /**
     * 收货完成数量
     */
    public int finishedCount;

}
