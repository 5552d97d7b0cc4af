/* Stand-in for PictureSelector 2.x's picked media item (see com.luck.picture.lib.PictureSelector). */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String mimeType;
    private String compressPath;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** The compressed copy; null when the selection did not compress. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    /** This stand-in does not crop. */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }
}
