/*
 * Turns taps on a home-screen widget into event-bus posts about a Music item. Only intents with
 * CATEGORY_ALTERNATIVE are handled: the tapped view id comes from the "id" extra and the Music
 * from the cache or the intent, and the base provider still receives every intent.
 */
package com.teltator.home.ui.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.teltator.home.R;
import com.teltator.home.common.util.ACache;
import com.teltator.home.config.AppUtils;
import com.teltator.home.entity.Music;
import com.teltator.home.event.EventBusHelper;
import com.teltator.home.event.TaggedValue;

public class AduioWidget extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {

    }

    @Override
    public void onDisabled(Context context) {

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            int viewId = intent.getIntExtra("id", 0);
            // The cached "floatStatus" entry wins; the intent's "music" extra is read only when
            // the cache holds nothing.
            Music music = (Music) ACache.get(AppUtils.getAppContext()).getAsObject("floatStatus");
            if (music == null) {
                music = (Music) intent.getSerializableExtra("music");
            }
            switch (viewId) {
                case R.id.btn_close_float:
                    // Two posts in this order: the Music item first, then a value equal to its own
                    // tag.
                    EventBusHelper.post(new TaggedValue<>(1118515, music));
                    EventBusHelper.post(new TaggedValue<>(1118513, 1118513));
                    break;
                case R.id.btn_play_or_pause:
                    // Only playable audio items are posted; any other tap on this button posts
                    // nothing.
                    if (music.isAudio() && music.isCanPlay()) {
                        EventBusHelper.post(new TaggedValue<>(1118502, music));
                    }
                    break;
                default:
            }
        }
        // Runs for every intent, so the base class still dispatches the standard widget actions to
        // onUpdate, onEnabled and onDisabled.
        super.onReceive(context, intent);
    }
}
