/*
 * Binds sixteen views of the course player layout into the activity's fields and attaches no click
 * handlers. The views are the title, share and subtitle text, the tab layout and pager, the
 * purchase and state views, a container and the landscape video player. The constructor looks them
 * all up at once, and a missing view or one of the wrong type fails there with a message naming
 * the field. unbind clears every field and drops the target, so a second call throws instead of
 * running twice.
 */
package com.teltator.home.mvp.video_play;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.teltator.home.GSYVideoPlayer.LandLayoutVideo;
import com.teltator.home.R;

public class CourseGSYPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks this binding as already cleared.
   */
  private CourseGSYPlayerActivity target;

  @UiThread
  public CourseGSYPlayerActivity_ViewBinding(CourseGSYPlayerActivity target, View source) {
    this.target = target;

    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvCourseSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_course_subtitle, "field 'tvCourseSubtitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // viewLine is taken as a plain View with no cast, so a view of any type with that id fits.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvAlbumBuy = Utils.findRequiredViewAsType(source, R.id.tv_album_buy, "field 'tvAlbumBuy'", TextView.class);
    target.llAlbumBuy = Utils.findRequiredViewAsType(source, R.id.ll_album_buy, "field 'llAlbumBuy'", LinearLayout.class);
    target.ll_bottom_buy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_buy, "field 'll_bottom_buy'", LinearLayout.class);
    target.tvGrowthBuy = Utils.findRequiredViewAsType(source, R.id.tv_growth_buy, "field 'tvGrowthBuy'", TextView.class);
    target.tvAlbumState = Utils.findRequiredViewAsType(source, R.id.tv_album_state, "field 'tvAlbumState'", TextView.class);
    target.tvToGroth = Utils.findRequiredViewAsType(source, R.id.tv_to_groth, "field 'tvToGroth'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tv_course_size = Utils.findRequiredViewAsType(source, R.id.tv_course_size, "field 'tv_course_size'", TextView.class);
    target.viwePagerContainer = Utils.findRequiredViewAsType(source, R.id.viwePagerContainer, "field 'viwePagerContainer'", LinearLayout.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the check, so the instance field can be nulled first while the old
    // target's fields are still reachable for clearing.
    CourseGSYPlayerActivity target = this.target;
    // A second call throws rather than silently doing nothing, because the first call has already
    // set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseTitle = null;
    target.tvShare = null;
    target.tvCourseSubtitle = null;
    target.tablayout = null;
    target.viewPager = null;
    target.viewLine = null;
    target.tvAlbumBuy = null;
    target.llAlbumBuy = null;
    target.ll_bottom_buy = null;
    target.tvGrowthBuy = null;
    target.tvAlbumState = null;
    target.tvToGroth = null;
    target.tvReceive = null;
    target.tv_course_size = null;
    target.viwePagerContainer = null;
    target.detailPlayer = null;
  }
}
