/*
 * Connects TeamActivity's twelve view fields to views found by id in a source view, and nulls them
 * all again on unbind.
 */
package com.teltator.home.mvp.myteam;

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
import com.teltator.home.ui.widget.CircleImageView;
import com.teltator.home.ui.widget.MyTitleBar;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tvTeamAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_all_number, "field 'tvTeamAllNumber'", TextView.class);
    target.tvTeamUseNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_use_number, "field 'tvTeamUseNumber'", TextView.class);
    target.tvTeamSurplusNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_surplus_number, "field 'tvTeamSurplusNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivMineIsVip = Utils.findRequiredViewAsType(source, R.id.iv_mine_is_vip, "field 'ivMineIsVip'", ImageView.class);
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.lvTeamUse = Utils.findRequiredViewAsType(source, R.id.lv_team_use, "field 'lvTeamUse'", LinearLayout.class);
    target.lvUsed = Utils.findRequiredViewAsType(source, R.id.lv_used, "field 'lvUsed'", LinearLayout.class);
    target.lvTeamSurplus = Utils.findRequiredViewAsType(source, R.id.lv_team_surplus, "field 'lvTeamSurplus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    // Unbinding twice fails, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views once unbinding has run.
    target.titleBar = null;
    target.tvTeamAllNumber = null;
    target.tvTeamUseNumber = null;
    target.tvTeamSurplusNumber = null;
    target.recyclerView = null;
    target.ivHead = null;
    target.ivMineIsVip = null;
    target.tvLoginName = null;
    target.tvCode = null;
    target.lvTeamUse = null;
    target.lvUsed = null;
    target.lvTeamSurplus = null;
  }
}
