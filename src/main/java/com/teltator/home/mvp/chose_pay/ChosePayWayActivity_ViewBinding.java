/*
 * Binds eight views of ChosePayWayActivity's layout into the activity's fields: a title bar, the
 * channel list, a pay button and labelled course details. unbind sets each one back to null. Every
 * lookup throws if its id is absent or holds a different view type, so the layout must contain all
 * eight. A second unbind finds target null and throws.
 */
package com.teltator.home.mvp.chose_pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class ChosePayWayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind, and this null check is what guards
     * against a repeat call.
     */
    private ChosePayWayActivity target;

    @UiThread
    public ChosePayWayActivity_ViewBinding(ChosePayWayActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        // Bound as a RecyclerView; the cast is checked, so a different widget under this id fails
        // at bind time, not later.
        target.recyclePayWay = Utils.findRequiredViewAsType(source, R.id.recycle_pay_way, "field 'recyclePayWay'", RecyclerView.class);
        target.tvImmediatelyPay = Utils.findRequiredViewAsType(source, R.id.tv_immediately_pay, "field 'tvImmediatelyPay'", TextView.class);
        target.ivCourseIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_icon, "field 'ivCourseIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llAlbum = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChosePayWayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind throws instead of nulling the fields again.
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.titleBar = null;
        target.recyclePayWay = null;
        target.tvImmediatelyPay = null;
        target.ivCourseIcon = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.llAlbum = null;
        target.tvSubtitle = null;
    }
}
