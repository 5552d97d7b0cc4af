/*
 * Robolectric tests for the update flow on the main screen. Accepting the update dialog downloads
 * an apk into the cache and starts an install intent. A forced update whose download fails shows a
 * toast and a fresh dialog that can't be cancelled. Both tests first wait for the dialog the main
 * screen opens by itself, so later reads of getLatestDialog return the dialogs the test caused.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.teltator.home.common.util.AppUpdater;
import com.teltator.home.entity.VersionBean;
import com.teltator.home.mvp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.zip.ZipInputStream;

/** The update dialog downloads the new version and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /** The main screen checks for an update itself when it starts; the stand-in server offers one. */
    private static void waitForTheScreensOwnUpdateDialog() {
        Waits.until("the screen's own update dialog", () -> {
            // Advances the main looper's clock by 100 ms on each poll, so work the screen posted
            // with a delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() != null;
        });
    }

    @Test
    public void theUpdateButtonDownloadsTheNewVersionForTheInstaller() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForTheScreensOwnUpdateDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.idle();
        // Captured right after the tap, before the download ends, so its final state can be
        // checked afterwards.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Intent[] install = new Intent[1];
        // Other intents may start first, so polling keeps taking them until a view intent arrives.
        Waits.until("the installer", () -> {
            install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction());
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // A progress of 100 and a closed dialog show that the download ran to its end before the
        // installer was started.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        // The expected file name is built from the offered version name, here 1.1.0, under the
        // cache's apk folder.
        File file = new File(main.getCacheDir(), "apk/update-1.1.0.apk");
        assertEquals(file.getName(), install[0].getData().getLastPathSegment());
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(file))) {
            // An apk is a zip file, so a first entry named AndroidManifest.xml shows that package
            // bytes were saved rather than some other response.
            assertEquals("AndroidManifest.xml", apk.getNextEntry().getName());
        }
    }

    @Test
    public void aFailedForcedDownloadSaysSoAndTheDialogComesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Its dialog comes first, so that it can't come after the forced one and be taken for it.
        waitForTheScreensOwnUpdateDialog();
        VersionBean version = new VersionBean();
        version.setVersionName("9.0.0");
        version.setForce(true);
        // Replaces only the trailing port with 1, so a url ending in :8080 now ends in :1 and the
        // download cannot connect.
        version.setDownloadUrl(TestApp.server.url().replaceFirst(":\\d+$", ":1") + "/download/none.apk");
        new AppUpdater(main).showUpdateDialog(version);
        Dialog update = ShadowDialog.getLatestDialog();
        // A forced update's dialog is not cancelable, so it cannot be dismissed without choosing
        // an action.
        assertFalse(shadowOf(update).isCancelable());
        ((AlertDialog) update).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until("the failure", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        Dialog again = ShadowDialog.getLatestDialog();
        // After the failure a new dialog is built rather than the old one reshown, and it is still
        // not cancelable.
        assertTrue(again.isShowing() && again != update);
        assertFalse(shadowOf(again).isCancelable());

        // The server has no such file: its "not found" is a failure too, not an apk to install.
        version.setDownloadUrl(TestApp.server.url() + "/h5/none.apk");
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a new alert dialog, which appears only once this second download has failed
        // too.
        Waits.until("the second failure", () -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
