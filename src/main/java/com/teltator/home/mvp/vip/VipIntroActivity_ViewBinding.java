/*
 * Fills the five view fields of VipIntroActivity from a layout and clears them again in unbind. No
 * click listeners are installed here, since the activity attaches its own in initView.
 */
package com.teltator.home.mvp.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class VipIntroActivity_ViewBinding implements Unbinder {
    private VipIntroActivity target;

    @UiThread
    public VipIntroActivity_ViewBinding(VipIntroActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong class, so the layout
        // must contain all five views.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", MyTitleBar.class);
        target.tv_addvip = Utils.findRequiredViewAsType(source, R.id.tv_addvip, "field 'tv_addvip'", TextView.class);
        target.tv_vip_dut = Utils.findRequiredViewAsType(source, R.id.tv_vip_dut, "field 'tv_vip_dut'", TextView.class);
        target.rv_tips = Utils.findRequiredViewAsType(source, R.id.rv_tips, "field 'rv_tips'", RelativeLayout.class);
        target.tv_addvipcontainer = Utils.findRequiredViewAsType(source, R.id.tv_addvipcontainer, "field 'tv_addvipcontainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipIntroActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the old views; code that reads
        // them after unbind meets null.
        target.titleBar = null;
        target.tv_addvip = null;
        target.tv_vip_dut = null;
        target.rv_tips = null;
        target.tv_addvipcontainer = null;

    }
}
