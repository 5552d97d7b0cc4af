/*
 * Connects a VipActivity's view fields to views found by id in a layout, and routes taps on the
 * pay button and the left layout to the activity's single onClick method. The constructor fills
 * the fields and installs listeners, keeping the two clicked views so unbind can detach them
 * later. unbind clears the fields and listeners and may run only once per binding.
 */
package com.teltator.home.mvp.vip;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is what tells a second unbind call
     * that the bindings are gone.
     */
    private VipActivity target;
    /**
     * Kept only so unbind can remove the click listener; the left layout view below is kept for
     * the same reason.
     */
    private View tvPayVipView;
    private View leftLayoutView;

    @UiThread
    public VipActivity_ViewBinding(VipActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error.
        target.left_image = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'left_image'", ImageView.class);
        target.tvVipUpTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_up_tip, "field 'tvVipUpTip'", TextView.class);
        target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
        target.recyclePayWay = Utils.findRequiredViewAsType(source, R.id.recycle_pay_way, "field 'recyclePayWay'", RecyclerView.class);
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
        target.webViewVipShow = Utils.findRequiredViewAsType(source, R.id.web_view_vip_show, "field 'webViewVipShow'", WebView.class);
        target.swipeRefreshLayoutVip = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_vip, "field 'swipeRefreshLayoutVip'", SmartRefreshLayout.class);
        View view;
        // One lookup serves both the tvPayVip field and its click listener.
        view = Utils.findRequiredView(source, R.id.tv_pay_vip, "field 'tvPayVip' and method 'onClick'");
        target.tvPayVip = Utils.castView(view, R.id.tv_pay_vip, "field 'tvPayVip'", TextView.class);
        tvPayVipView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The left layout gets no field, only a listener, so onClick must tell the two views apart
        // by their id.
        view = Utils.findRequiredView(source, R.id.left_layout, "method 'onClick'");
        leftLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipActivity target = this.target;
        // A second unbind throws here instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.left_image = null;
        target.tvVipUpTip = null;
        target.tvVipDate = null;
        target.recyclePayWay = null;
        target.tvVipPrice = null;
        target.webViewVipShow = null;
        target.swipeRefreshLayoutVip = null;
        target.tvPayVip = null;

        // Listeners are removed so the views no longer point back at the activity once unbound.
        tvPayVipView.setOnClickListener(null);
        tvPayVipView = null;
        leftLayoutView.setOnClickListener(null);
        leftLayoutView = null;

    }
}
