/*
 * Binds eight views of CertificationTwoActivity's layout into the activity's fields when
 * constructed, and sets them all back to null in unbind. The constructor needs the inflated layout
 * as source, because each ButterKnife lookup throws if its id is absent or holds another view
 * type. unbind may run only once, since a second call finds target already null and throws.
 */
package com.teltator.home.mvp.certification_two;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class CertificationTwoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; a null value marks the binding as already
     * cleared.
     */
    private CertificationTwoActivity target;

    @UiThread
    public CertificationTwoActivity_ViewBinding(CertificationTwoActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
        target.ivEditClear = Utils.findRequiredViewAsType(source, R.id.iv_edit_clear, "field 'ivEditClear'", ImageView.class);
        // Bound as a plain View, so this lookup casts nothing and only fails when the id is
        // absent.
        target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'etVerificationCode'", EditText.class);
        target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
        target.tvCardSave = Utils.findRequiredViewAsType(source, R.id.tv_card_save, "field 'tvCardSave'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CertificationTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call reaches the null check above and
        // throws.
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.titleBar = null;
        target.etPhone = null;
        target.ivEditClear = null;
        target.viewPhone = null;
        target.etVerificationCode = null;
        target.tvGetVerificationCode = null;
        target.viewCode = null;
        target.tvCardSave = null;
    }
}
