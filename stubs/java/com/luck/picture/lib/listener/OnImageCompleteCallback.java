/* Stand-in for PictureSelector 2.x's loading callback (see com.luck.picture.lib.PictureSelector). */
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
