/*
 * Binds FeedBackActivity's title bar, idea list and backing button from the source hierarchy, and
 * sends debounced clicks on the button to the activity's onClick. unbind clears those fields and
 * the listener; a second call throws IllegalStateException.
 */
package com.teltator.home.mvp.feed_back;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Held so that unbind can remove the click listener from the button.
   */
  private View tvBackingView;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.rvIdea = Utils.findRequiredViewAsType(source, R.id.rv_idea, "field 'rvIdea'", RecyclerView.class);
    // The button is found once as a plain View because it serves both the field and the click
    // listener; it is cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_backing, "field 'tvBacking' and method 'onClick'");
    target.tvBacking = Utils.castView(view, R.id.tv_backing, "field 'tvBacking'", TextView.class);
    tvBackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvIdea = null;
    target.tvBacking = null;

    tvBackingView.setOnClickListener(null);
    tvBackingView = null;
  }
}
