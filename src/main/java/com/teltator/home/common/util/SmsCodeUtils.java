package com.teltator.home.common.util;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.home.R;
import com.zss.ui.util.ToastUtils;

/**
 * What the screens that send an SMS code share: their fields' checks and the get-code button's
 * countdown.
 */
public class SmsCodeUtils {
    private static final long COUNTDOWN_MS = 60_000;

    public static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Whether the field has text; if not, its hint is shown as the message. */
    public static boolean filled(EditText editText) {
        if (text(editText).isEmpty()) {
            ToastUtils.show(editText.getHint().toString());
            return false;
        }
        return true;
    }

    /** The message for an empty or invalid phone number, or 0 for a valid one. */
    public static int phoneError(String phone) {
        if (StringUtils.isEmpty(phone)) {
            return R.string.login_phone_empty;
        }
        return StringUtils.isPhoneNumber(phone) ? 0 : R.string.login_phone_invalid;
    }

    /** Disables the button for a minute, counting down on it; the screen cancels the timer when it closes. */
    public static CountDownTimer startCountdown(TextView button) {
        button.setEnabled(false);
        return new CountDownTimer(COUNTDOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(button.getContext().getString(R.string.login_code_countdown, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(R.string.login_get_code);
            }
        }.start();
    }
}
