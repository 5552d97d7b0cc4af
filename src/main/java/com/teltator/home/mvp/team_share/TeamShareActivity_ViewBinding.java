/*
 * Binds the share screen's title bar, pager, indicator and invite text view from a root view into
 * the activity's fields, and sends taps on the invite view to the activity's onClick. The
 * constructor does every lookup at once, and unbind reverses them. unbind may run only once for
 * each binding instance.
 */
package com.teltator.home.mvp.team_share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

import me.relex.circleindicator.CircleIndicator;

public class TeamShareActivity_ViewBinding implements Unbinder {
  private TeamShareActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to, even
   * after the target's field has been cleared.
   */
  private View viewTvInvite;

  @UiThread
  public TeamShareActivity_ViewBinding(final TeamShareActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.viewPagerShare = Utils.findRequiredViewAsType(source, R.id.viewPager_share, "field 'viewPagerShare'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // Looked up untyped first because this one view serves both as a field and as a click source;
    // the typed cast follows on the next step.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onClick'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPagerShare = null;
    target.indicator = null;
    target.tv_invite = null;

    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
  }
}
