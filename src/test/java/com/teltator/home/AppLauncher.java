/*
 * Drives a first launch under Robolectric and prints what a user would see: the splash, the screen
 * after it with its privacy dialog, the guide's pages and the main screen. next turns each started
 * intent into a built activity, and print walks the view tree to collect visible texts, so the
 * output follows screen order. There are no assertions. A missing screen or dialog shows up as an
 * exception or a failed wait.
 */
package com.teltator.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.teltator.home.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches the app's launcher activity under Robolectric against the
 * stand-in server, walks the first start as a user does (agrees to the privacy policy, pages
 * through the guide) and prints the visible texts of each screen. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        System.out.println("[start] server: " + TestApp.server.url());
        Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The splash finishes itself when it moves on, so waiting for that makes sure its next
        // intent has been started.
        Waits.until("the next screen", screen::isFinishing);
        screen = show(next());
        // Assumes the screen after the splash opens the privacy dialog during setup, or this cast
        // fails.
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        print("dialog", privacy.getWindow().getDecorView());
        System.out.println("[tap] " + privacy.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Gives the agreement's follow-up time to start the guide before next looks for its
        // intent.
        Waits.idle();
        Activity guide = show(next());
        // The guide opens a dialog of its own, which is printed and dismissed before paging.
        Dialog notice = ShadowDialog.getLatestDialog();
        print("dialog", notice.getWindow().getDecorView());
        notice.dismiss();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Starts at page 1 because show already printed page 0. For example, a 3-page adapter
        // prints pages 2 and 3 here.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            Waits.idle();
            print("guide page " + (page + 1), guide.getWindow().getDecorView());
        }
        View start = guide.findViewById(R.id.btn_guide_start);
        System.out.println("[tap] " + ((TextView) start).getText());
        start.performClick();
        Activity main = next();
        TextView daily = main.findViewById(R.id.tv_count_subtitle);
        // The home screen fills this subtitle only once its data arrives, so printing waits for
        // that text.
        Waits.until("the home page", () -> daily.length() > 0);
        show(main);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("[popup] home page popup is showing");
        }
    }

    private static Activity next() {
        Intent intent;
        do {
            // Skips started intents that name no component until one names an activity. If none is
            // left, intent is null and the lookup below throws.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        try {
            // asSubclass narrows the loaded class to an Activity type that Robolectric can build,
            // and setup brings it to the resumed state.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity show(Activity activity) {
        Waits.idle();
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(String title, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[screen] " + title + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false for a view inside a hidden ancestor, so returning here skips the whole
        // hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty text views are left out, so the printout holds only visible words.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.append("\n    ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
