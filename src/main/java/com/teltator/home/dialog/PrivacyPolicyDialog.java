/*
 * Builds and shows an AlertDialog on the given activity and reports the user's choice to the
 * listener: the positive button calls onAgree and the negative button calls onCancel.
 */
package com.teltator.home.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.teltator.home.R;

/**
 * Asks for agreement to the user agreement and privacy policy before the app is used.
 */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void showWithListener(PrivacyPolicyListener listener) {
        // setCancelable(false) stops the back key and outside taps from dismissing the dialog, so
        // the user has to pick one of the two buttons. A null listener fails only when a button is
        // pressed.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> listener.onAgree())
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> listener.onCancel())
                .show();
    }

    public interface PrivacyPolicyListener {
        void onAgree();

        void onCancel();
    }
}
