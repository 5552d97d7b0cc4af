/*
 * Runs the home screen under Robolectric, signs in and waits for the grid to fill, then clicks its
 * fourth item. The test checks that the started intent targets WebViewActivity and builds that
 * activity from the intent. It then checks the title text, the URL the WebView last loaded, and
 * that the test server serves that page with the same heading. Finally, the title bar's left icon
 * must finish the activity.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.ui.WebViewActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A home grid item whose target is a web address opens that page under its title; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void gridItemOpensItsWebPage() throws Exception {
        Sessions.signIn("13906000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycle_grid);
        // Both counts are checked: getItemCount shows the data has arrived, and getChildCount
        // shows all four rows are laid out, so getChildAt(3) returns a real row view.
        Waits.until("the grid", () -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() == 4);
        grid.getChildAt(3).performClick();

        // Robolectric records a started activity instead of launching it, so the intent is read
        // back here and the activity is built from it by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("名师答疑", ((TextView) web.findViewById(R.id.tv_title_text)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(TestApp.server.url() + "/h5/qa.html", url);
        // Fetching the URL over HTTP proves it points at a page the test server really serves, not
        // only that the WebView was given that string.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>名师答疑</h1>"));
        }

        web.findViewById(R.id.iv_title_left).performClick();
        assertTrue(web.isFinishing());
    }
}
