/*
 * A plain holder of the server's version reply. Unlike the profile and VIP holders beside it, it
 * is not Serializable. Each field has a direct getter and setter, and the boolean isPop is read
 * through isIsPop.
 */
package com.teltator.home.entity;

/**
 * The newest version the server offers; isPop is true when it is newer than this app.
 */
public class VersionBean {
    private boolean isPop;
    private String versionName;
    private String downloadUrl;
    private String content;
    /**
     * Kept apart from isPop; this holder ties no rule between the two, and both are false until
     * set.
     */
    private boolean force;

    public boolean isIsPop() {
        return isPop;
    }

    public void setIsPop(boolean isPop) {
        this.isPop = isPop;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
