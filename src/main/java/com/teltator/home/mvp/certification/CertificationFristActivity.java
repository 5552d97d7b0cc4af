/*
 * Keeps the picked photos' paths in frontPath and backPath, which show() sets from the picker
 * result and the delete icons clear. Next requires both paths, shows loading and asks the
 * presenter for an upload token. showToken then starts two uploads at once, each reporting to
 * uploaded(), which records that side's address and, once both are set, submits the ID card. The
 * presenter answers the submission with showCertificationResult, which moves on to step two.
 */
package com.teltator.home.mvp.certification;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltator.home.R;
import com.teltator.home.common.util.FileUploader;
import com.teltator.home.common.util.ImageUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.entity.CertificationBean;
import com.teltator.home.entity.TokenBean;
import com.teltator.home.mvp.certification_two.CertificationTwoActivity;
import com.teltator.home.ui.widget.MyTitleBar;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * Real-name verification, step one: the ID card's front and back photos, each picked and removable.
 * Next uploads both and submits them; the answer's id goes on to step two. Name, number, address
 * and validity have no input here and go out empty.
 */
public class CertificationFristActivity extends BaseActivity<UploadIdCardPresenter> implements CertificationView {
    /**
     * Request codes passed to the picker and matched in onActivityResult to tell which side a
     * result belongs to.
     */
    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_BACK = 2;

    MyTitleBar titleBar;
    ImageView ivIdCardFront;
    ImageView ivDeleteFront;
    ImageView ivIdCardBack;
    ImageView ivDeleteBack;
    TextView tvCardNext;

    /** The picked photos' files, null when none is picked. */
    private String frontPath;
    private String backPath;
    /** The uploaded photos' addresses, while the two uploads run. */
    private String frontUrl;
    private String backUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_frist;
    }

    @Override
    public UploadIdCardPresenter createPresenter() {
        return new UploadIdCardPresenter(new UploadIdCardModel(), this);
    }

    @Override
    public void initListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        ivIdCardFront.setOnClickListener(v -> pick(REQUEST_FRONT));
        ivIdCardBack.setOnClickListener(v -> pick(REQUEST_BACK));
        // show() with a null path clears the image and hides the icon, and its null return clears
        // the path, so Next is refused until that side is picked again.
        ivDeleteFront.setOnClickListener(v -> frontPath = show(ivIdCardFront, ivDeleteFront, null));
        ivDeleteBack.setOnClickListener(v -> backPath = show(ivIdCardBack, ivDeleteBack, null));
        tvCardNext.setOnClickListener(v -> {
            if (frontPath == null || backPath == null) {
                ToastUtils.show(getString(R.string.cert_photos_required));
                return;
            }
            showLoading();
            // Loading stays up through the token request and both uploads; every failure path
            // below hides it.
            getPresenter().requestToken();
        });
    }

    private void pick(int requestCode) {
        // At most one image is allowed; onActivityResult takes the first entry.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).forResult(requestCode);
    }

    /** Shows the photo at path (or none) with its delete icon; returns path. */
    private static String show(ImageView photo, ImageView delete, String path) {
        ImageUtils.loadImage(0, photo, path == null ? null : new File(path));
        delete.setVisibility(path == null ? View.GONE : View.VISIBLE);
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        // A cancelled picker or an empty selection returns early and leaves any earlier photo in
        // place.
        if (resultCode != RESULT_OK || picked.isEmpty()) {
            return;
        }
        if (requestCode == REQUEST_FRONT) {
            frontPath = show(ivIdCardFront, ivDeleteFront, picked.get(0).getPath());
        } else if (requestCode == REQUEST_BACK) {
            backPath = show(ivIdCardBack, ivDeleteBack, picked.get(0).getPath());
        }
    }

    @Override
    public void showToken(TokenBean tokenBean) {
        // A null token ends the attempt: loading is hidden, a message shows and no upload starts.
        if (tokenBean == null) {
            hideLoading();
            ToastUtils.show(getString(R.string.cert_upload_failed));
            return;
        }
        // Cleared so that addresses from an earlier attempt cannot satisfy the both-set check in
        // uploaded().
        frontUrl = null;
        backUrl = null;
        // Both uploads use the same token and the "id_card" argument and start at once, so their
        // callbacks may arrive in either order.
        FileUploader.getInstance().upload(new File(frontPath), tokenBean.getToken(), "id_card",
                key -> uploaded(tokenBean, key, true));
        FileUploader.getInstance().upload(new File(backPath), tokenBean.getToken(), "id_card",
                key -> uploaded(tokenBean, key, false));
    }

    /** One upload's result; once both photos are up, they are submitted. */
    private void uploaded(TokenBean tokenBean, String key, boolean front) {
        // A null key means that upload failed. Loading is hidden and nothing is submitted, and the
        // other side's later result only stores its address because this side's stays null.
        // Tapping Next again starts over with a new token.
        if (key == null) {
            hideLoading();
            ToastUtils.show(getString(R.string.cert_upload_failed));
            return;
        }
        if (front) {
            // The address is the token's url, a slash and the key: url "u" with key "k" gives
            // "u/k".
            frontUrl = tokenBean.getUrl() + "/" + key;
        } else {
            backUrl = tokenBean.getUrl() + "/" + key;
        }
        // Only the second callback to succeed finds both addresses set and submits.
        if (frontUrl != null && backUrl != null) {
            hideLoading();
            // The user id is parsed as an int, so it must be a decimal number. The front and back
            // addresses are the fourth and fifth arguments, and every other argument is null.
            getPresenter().submitIdCard(null, null, Integer.parseInt(UserUtils.getUserId()), frontUrl, backUrl,
                    null, null, null);
        }
    }

    @Override
    public void showCertificationResult(CertificationBean certificationBean) {
        // Only the authId goes on to step two; finishing here means back from step two does not
        // return to the photo picker.
        startActivity(new Intent(this, CertificationTwoActivity.class).putExtra("authId", certificationBean.getAuthId()));
        finish();
    }
}
