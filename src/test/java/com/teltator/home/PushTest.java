/*
 * Delivers push messages by broadcasting the receive-message action with the app's package as
 * category, carrying event, id, title and content extras, then idles so the receiver and anything
 * it posts can run. One test checks that an arrived notification raises the main screen's message
 * badge from 0 to 1. The other checks that an opened notification starts the message details
 * screen showing the pushed title and content.
 */
package com.teltator.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.teltator.home.mvp.main.MainActivity;
import com.teltator.home.mvp.msg_details.MsgDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages, delivered to the app's receiver as the push service's stand-in does. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static void deliver(String event) {
        Intent push = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory("com.teltator.home")
                .putExtra("event", event).putExtra("id", "p1")
                .putExtra("title", "课程更新").putExtra("content", "《专注力从哪里来》已上线");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // The broadcast is dispatched through the main looper, so without idling the badge and
        // started-activity checks would run before the receiver does.
        Waits.idle();
    }

    @Test
    public void arrivedPushReachesTheCallbackAndTheMessageBadge() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idle();
        assertEquals(0, MessagesTest.badge(main));
        deliver("notification_arrived");
        assertEquals(1, MessagesTest.badge(main));
    }

    @Test
    public void openedPushShowsItsTitleAndContentInMessageDetails() {
        deliver("notification_opened");
        // The receiver itself starts the details screen, so the test takes its intent from the
        // application's started-activity queue instead of building one.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MsgDetailsActivity details = Robolectric.buildActivity(MsgDetailsActivity.class, opened).setup().get();
        assertEquals("课程更新", ((TextView) details.findViewById(R.id.tv_title_text)).getText().toString());
        assertEquals("《专注力从哪里来》已上线", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
    }
}
