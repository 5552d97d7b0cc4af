package com.teltator.home.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.teltator.home.R;

/**
 * Tells the user that audio courses play in a floating window, which needs the overlay permission.
 */
public class FloatPermissionDialog {
    private final Activity activity;

    public FloatPermissionDialog(Activity activity) {
        this.activity = activity;
    }

    public void showWithListener(FloatPermissionListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.float_title)
                .setMessage(R.string.float_message)
                .setPositiveButton(R.string.float_confirm, (dialog, which) -> listener.onConfirm())
                .show();
    }

    public interface FloatPermissionListener {
        void onConfirm();
    }
}
