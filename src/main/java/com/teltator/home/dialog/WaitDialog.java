package com.teltator.home.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A "please wait" dialog.
 */
public class WaitDialog extends ProgressDialog {

    /** Told about the wait; the callers need no callback yet. */
    public interface WaitListener {
    }

    public WaitDialog(Activity activity) {
        super(activity);
        setMessage("请稍候...");
    }

    public void showWithListener(WaitListener listener) {
        show();
    }
}
