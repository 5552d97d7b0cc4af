/* Stand-in for PictureSelector 2.x's long-image view state (see SubsamplingScaleImageView). */
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {
    public ImageViewState(float scale, PointF center, int orientation) {
    }
}
