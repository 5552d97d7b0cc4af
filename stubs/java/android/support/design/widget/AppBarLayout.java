/*
 * Link-only stand-in for AppBarLayout of the Android support design library
 * (com.android.support:design, not served by Maven Central). SmartRefreshLayout 2.0.6
 * (refresh-layout-kernel, built against the support libraries) names it in DesignUtil, which it
 * calls each time its content is set up; a JVM (Robolectric) refuses to link DesignUtil without
 * this class. The app has no support-library AppBarLayout, so nothing here ever runs.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Only the members SmartRefreshLayout's DesignUtil names.
 */
public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public interface OnOffsetChangedListener {

        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
