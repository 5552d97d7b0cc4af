/*
 * Attaches four views of the course details screen to fields of a CourseDetailsActivity, and
 * unbind clears those fields again. The constructor and unbind must name the same fields, so
 * change both together.
 */
package com.teltator.home.mvp.off_line;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and set to null on unbind, where null means the bindings are
   * already cleared.
   */
  private CourseDetailsActivity target;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb, "field 'titleBar'", MyTitleBar.class);
    target.buttonCourseJoin = Utils.findRequiredViewAsType(source, R.id.button_course_join, "field 'buttonCourseJoin'", Button.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A second unbind fails here, because the reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.buttonCourseJoin = null;
    target.rlContent = null;
    target.webView = null;
  }
}
