/*
 * Describes one payment channel as four strings with plain accessors. It is Serializable and has
 * only String fields.
 */
package com.teltator.home.entity;

import java.io.Serializable;

/**
 * One way to pay ("POINT" pays with points).
 */
public class PayChannelBean implements Serializable {
    private String id;
    /**
     * Matched as exact text: with String.equals only "POINT" selects points, so "point" or null
     * does not.
     */
    private String channelCode;
    private String channelName;
    private String channelLogo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }
}
