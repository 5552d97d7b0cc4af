/*
 * Connects EverySignInActivity's view fields to the views of its layout, then disconnects them
 * again. The constructor looks up each view by id under source and stores it in the matching field
 * of target. unbind sets every one of those fields back to null. The two lists cover the same
 * fields, so a field added to the constructor must also be cleared in unbind. Only one unbind is
 * allowed per binding; a second one throws.
 */
package com.teltator.home.mvp.every_signin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.home.R;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EverySignInActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private EverySignInActivity target;

  /**
   * Must run on the UI thread. Each lookup throws if no view with that id exists under source, or
   * if the view is not of the given class, and the quoted field string goes into that error
   * message. The first failing lookup stops binding and leaves the later fields unset.
   */
  @UiThread
  public EverySignInActivity_ViewBinding(EverySignInActivity target, View source) {
    this.target = target;

    // The list is bound as a plain RecyclerView; no adapter or layout manager is set here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.swipeRefreshLayout_everyday = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_everyday, "field 'swipeRefreshLayout_everyday'", SmartRefreshLayout.class);
    target.re_activitylist = Utils.findRequiredViewAsType(source, R.id.re_activitylist, "field 're_activitylist'", RecyclerView.class);
    target.tv_signin_time = Utils.findRequiredViewAsType(source, R.id.tv_signin_time, "field 'tv_signin_time'", TextView.class);
    target.tv_tom_value = Utils.findRequiredViewAsType(source, R.id.tv_tom_value, "field 'tv_tom_value'", TextView.class);
    // Seven containers, numbered one to seven, each a LinearLayout. The day images, day labels and
    // index labels below come in the same seven-count series.
    target.licontainer1 = Utils.findRequiredViewAsType(source, R.id.licontainer1, "field 'licontainer1'", LinearLayout.class);
    target.licontainer2 = Utils.findRequiredViewAsType(source, R.id.licontainer2, "field 'licontainer2'", LinearLayout.class);
    target.licontainer3 = Utils.findRequiredViewAsType(source, R.id.licontainer3, "field 'licontainer3'", LinearLayout.class);
    target.licontainer4 = Utils.findRequiredViewAsType(source, R.id.licontainer4, "field 'licontainer4'", LinearLayout.class);
    target.licontainer5 = Utils.findRequiredViewAsType(source, R.id.licontainer5, "field 'licontainer5'", LinearLayout.class);
    target.licontainer6 = Utils.findRequiredViewAsType(source, R.id.licontainer6, "field 'licontainer6'", LinearLayout.class);
    target.licontainer7 = Utils.findRequiredViewAsType(source, R.id.licontainer7, "field 'licontainer7'", LinearLayout.class);
    target.iv_day1 = Utils.findRequiredViewAsType(source, R.id.iv_day1, "field 'iv_day1'", ImageView.class);
    target.iv_day2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'iv_day2'", ImageView.class);
    target.iv_day3 = Utils.findRequiredViewAsType(source, R.id.iv_day3, "field 'iv_day3'", ImageView.class);
    target.iv_day4 = Utils.findRequiredViewAsType(source, R.id.iv_day4, "field 'iv_day4'", ImageView.class);
    target.iv_day5 = Utils.findRequiredViewAsType(source, R.id.iv_day5, "field 'iv_day5'", ImageView.class);
    target.iv_day6 = Utils.findRequiredViewAsType(source, R.id.iv_day6, "field 'iv_day6'", ImageView.class);
    target.iv_day7 = Utils.findRequiredViewAsType(source, R.id.iv_day7, "field 'iv_day7'", ImageView.class);
    // Only six point labels are bound, against seven in each day series, so there is no seventh
    // point field to fill.
    target.tv_point1 = Utils.findRequiredViewAsType(source, R.id.tv_point1, "field 'tv_point1'", TextView.class);
    target.tv_point2 = Utils.findRequiredViewAsType(source, R.id.tv_point2, "field 'tv_point2'", TextView.class);
    target.tv_point3 = Utils.findRequiredViewAsType(source, R.id.tv_point3, "field 'tv_point3'", TextView.class);
    target.tv_point4 = Utils.findRequiredViewAsType(source, R.id.tv_point4, "field 'tv_point4'", TextView.class);
    target.tv_point5 = Utils.findRequiredViewAsType(source, R.id.tv_point5, "field 'tv_point5'", TextView.class);
    target.tv_point6 = Utils.findRequiredViewAsType(source, R.id.tv_point6, "field 'tv_point6'", TextView.class);
    target.tv_day1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tv_day1'", TextView.class);
    target.tv_day2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tv_day2'", TextView.class);
    target.tv_day3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tv_day3'", TextView.class);
    target.tv_day4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tv_day4'", TextView.class);
    target.tv_day5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tv_day5'", TextView.class);
    target.tv_day6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tv_day6'", TextView.class);
    target.tv_day7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tv_day7'", TextView.class);
    // Index labels repeat the one-to-seven numbering of the day labels, with one field per id.
    target.tv_index1 = Utils.findRequiredViewAsType(source, R.id.tv_index1, "field 'tv_index1'", TextView.class);
    target.tv_index2 = Utils.findRequiredViewAsType(source, R.id.tv_index2, "field 'tv_index2'", TextView.class);
    target.tv_index3 = Utils.findRequiredViewAsType(source, R.id.tv_index3, "field 'tv_index3'", TextView.class);
    target.tv_index4 = Utils.findRequiredViewAsType(source, R.id.tv_index4, "field 'tv_index4'", TextView.class);
    target.tv_index5 = Utils.findRequiredViewAsType(source, R.id.tv_index5, "field 'tv_index5'", TextView.class);
    target.tv_index6 = Utils.findRequiredViewAsType(source, R.id.tv_index6, "field 'tv_index6'", TextView.class);
    target.tv_index7 = Utils.findRequiredViewAsType(source, R.id.tv_index7, "field 'tv_index7'", TextView.class);
    // btn_signinbtn is bound as a Button, while btn_bigcircle and btn_activity are bound as
    // TextView, so code using those two can rely only on TextView methods.
    target.btn_signinbtn = Utils.findRequiredViewAsType(source, R.id.btn_signinbtn, "field 'btn_signinbtn'", Button.class);
    target.btn_bigcircle = Utils.findRequiredViewAsType(source, R.id.btn_bigcircle, "field 'btn_bigcircle'", TextView.class);
    target.btn_activity = Utils.findRequiredViewAsType(source, R.id.btn_activity, "field 'btn_activity'", TextView.class);
    target.rl_selectactivity = Utils.findRequiredViewAsType(source, R.id.rl_selectactivity, "field 'rl_selectactivity'", RelativeLayout.class);
    target.rl_bigcircle = Utils.findRequiredViewAsType(source, R.id.rl_bigcircle, "field 'rl_bigcircle'", RelativeLayout.class);
    target.rl_activity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rl_activity'", RelativeLayout.class);
    // The last six bindings map camelCase field names from snake_case ids, for example tvTitle
    // from tv_title, so field name and id differ in these lookups.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDayIcon = Utils.findRequiredViewAsType(source, R.id.iv_day_icon, "field 'ivDayIcon'", ImageView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNumCount = Utils.findRequiredViewAsType(source, R.id.tv_num_count, "field 'tvNumCount'", TextView.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
  }

  /**
   * Required by Unbinder; subclasses that override it must call this version, as CallSuper states.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the view fields can still be reached after this.target is
    // cleared.
    EverySignInActivity target = this.target;
    // A second call finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so once unbind has started, any further call throws.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no view references after
    // unbind, and any later access through these fields sees null.
    target.titleBar = null;
    target.swipeRefreshLayout_everyday = null;
    target.re_activitylist = null;
    target.tv_signin_time = null;
    target.tv_tom_value = null;
    target.licontainer1 = null;
    target.licontainer2 = null;
    target.licontainer3 = null;
    target.licontainer4 = null;
    target.licontainer5 = null;
    target.licontainer6 = null;
    target.licontainer7 = null;
    target.iv_day1 = null;
    target.iv_day2 = null;
    target.iv_day3 = null;
    target.iv_day4 = null;
    target.iv_day5 = null;
    target.iv_day6 = null;
    target.iv_day7 = null;
    target.tv_point1 = null;
    target.tv_point2 = null;
    target.tv_point3 = null;
    target.tv_point4 = null;
    target.tv_point5 = null;
    target.tv_point6 = null;
    target.tv_day1 = null;
    target.tv_day2 = null;
    target.tv_day3 = null;
    target.tv_day4 = null;
    target.tv_day5 = null;
    target.tv_day6 = null;
    target.tv_day7 = null;
    target.tv_index1 = null;
    target.tv_index2 = null;
    target.tv_index3 = null;
    target.tv_index4 = null;
    target.tv_index5 = null;
    target.tv_index6 = null;
    target.tv_index7 = null;
    target.btn_signinbtn = null;
    target.btn_bigcircle = null;
    target.btn_activity = null;
    target.rl_selectactivity = null;
    target.rl_bigcircle = null;
    target.rl_activity = null;
    target.tvTitle = null;
    target.ivDayIcon = null;
    target.tvSubtitle = null;
    target.tvContent = null;
    target.tvNumCount = null;
    target.rlCount = null;
  }
}
