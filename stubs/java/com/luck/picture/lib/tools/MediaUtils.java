/* Stand-in for PictureSelector 2.x's media helpers (see com.luck.picture.lib.PictureSelector). */
package com.luck.picture.lib.tools;

public final class MediaUtils {
    private MediaUtils() {
    }

    /** An image more than three times as high as it is wide. */
    public static boolean isLongImg(int width, int height) {
        return width > 0 && height > width * 3;
    }
}
