/*
 * Butter Knife binder for VipIntroBackActivity. The constructor looks up three views by id inside
 * source and stores them in the target's fields; findRequiredViewAsType throws if a view is
 * missing or of the wrong type. unbind nulls those fields and drops the target, so a second unbind
 * fails.
 */
package com.teltator.home.mvp.vip_back;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class VipIntroBackActivity_ViewBinding implements Unbinder {
  private VipIntroBackActivity target;

  @UiThread
  public VipIntroBackActivity_ViewBinding(VipIntroBackActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tv_addvip = Utils.findRequiredViewAsType(source, R.id.tv_addvip, "field 'tv_addvip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipIntroBackActivity target = this.target;
    // Calling unbind twice ends here with an exception, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleBar = null;
    target.tv_addvip = null;
  }
}
