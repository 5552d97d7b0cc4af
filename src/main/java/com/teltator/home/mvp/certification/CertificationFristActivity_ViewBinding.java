/*
 * Binds the activity's title bar, front and back ID card images with their delete icons, and next
 * button to fields, and nulls them all on unbind. Each lookup throws when its id is missing or the
 * view has another type. unbind clears the stored activity first, so any later unbind call hits
 * the null check and throws instead of clearing twice.
 */
package com.teltator.home.mvp.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class CertificationFristActivity_ViewBinding implements Unbinder {
    private CertificationFristActivity activity;

    @UiThread
    public CertificationFristActivity_ViewBinding(CertificationFristActivity activity, View source) {
        this.activity = activity;
        // All six fields are set here and all six are reset in unbind, so a new bound field needs
        // a line in both places.
        activity.titleBar =  Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
        activity.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
        activity.ivDeleteFront = Utils.findRequiredViewAsType(source, R.id.iv_delete_front, "field 'ivDeleteFront'", ImageView.class);
        activity.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
        activity.ivDeleteBack = Utils.findRequiredViewAsType(source, R.id.iv_delete_back, "field 'ivDeleteBack'", ImageView.class);
        activity.tvCardNext = Utils.findRequiredViewAsType(source, R.id.tv_card_next, "field 'tvCardNext'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CertificationFristActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.titleBar = null;
            activity.ivIdCardFront = null;
            activity.ivDeleteFront = null;
            activity.ivIdCardBack = null;
            activity.ivDeleteBack = null;
            activity.tvCardNext = null;
        }
    }
}
