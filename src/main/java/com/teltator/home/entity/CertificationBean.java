package com.teltator.home.entity;

/**
 * The answer to step one of the real-name verification: the id of the submission.
 */
public class CertificationBean {
    private String authId;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }
}
