/*
 * Binds the views of MeFragment's layout to the fragment's fields and routes clicks on many of
 * them to the fragment's single onClick method, using ButterKnife's Unbinder. The constructor
 * looks up each view by resource id in the given root view and casts it to the declared widget
 * type. It stores each view into the fragment. For the clickable ones it also keeps its own
 * reference and attaches a debouncing listener. unbind() reverses this: it may run only once, and
 * it clears the fragment's fields and removes every listener the constructor attached.
 */
package com.teltator.home.fragment.main_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.home.ui.widget.AttachButton;
import com.teltator.home.ui.widget.CircleImageView;
import com.teltator.home.ui.widget.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound fragment and, separately, each view that received a click listener, because
 * unbind() needs those views to detach the listeners after the fragment's fields are already
 * cleared.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as its marker that bindings
   * were already cleared, so a second call throws.
   */
  private MeFragment fragment;

  /**
   * Each View field like this one exists only so unbind() can call setOnClickListener(null) on the
   * same view; views bound without a click handler get no such field.
   */
  private View headView;

  private View topHeadLayout;

  private View signInLayout;

  private View exchangeLayout;

  private View checkCountView;

  private View studyTimeLayout;

  private View courseNumLayout;

  private View feedBackView;

  private View copyView;

  private View inviteView;

  private View settingView;

  private View diamonLayout;

  private View vipCenterLayout;

  private View teamLayout;

  private View myCourseLayout;

  private View aboutView;

  private View topHeadImageView;

  private View businessView;

  private View exchangeTextView;

  private View yqhyView;

  /**
   * Must run on the main thread, as it touches views. Every lookup uses a required-view helper, so
   * a missing id or a view of the wrong type stops binding with an exception instead of leaving a
   * null field; the strings passed along only name the field and method for that error message.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment fragment, View view) {
    this.fragment = fragment;
    // Reused for each clickable view: it holds the found view long enough to cast it, store it in
    // a listener field and attach the listener before the next lookup overwrites it.
    View view1;
    // Clickable views are found as plain View first so the same object can both be cast into the
    // fragment's typed field and kept untyped for unbind().
    view1 = Utils.findRequiredView(view, 2131362172, "field 'ivHead' and method 'onClick'");
    fragment.ivHead = Utils.castView(view1, 2131362172, "field 'ivHead'", CircleImageView.class);
    headView = view1;
    // DebouncingOnClickListener suppresses further clicks until the main thread runs its queued
    // re-enable step, so a quick double tap triggers onClick once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, and every click binding below calls this same method, so
        // the fragment must tell the sources apart by the view or its id.
        fragment.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call and kept only in the fragment,
    // since unbind() has nothing to detach from them.
    fragment.ivMineIsVip = Utils.findRequiredViewAsType(view, 2131362194, "field 'ivMineIsVip'", ImageView.class);
    fragment.tvLoginName = Utils.findRequiredViewAsType(view, 2131362806, "field 'tvLoginName'", TextView.class);
    fragment.tvLoginTip = Utils.findRequiredViewAsType(view, 2131362807, "field 'tvLoginTip'", TextView.class);
    view1 = Utils.findRequiredView(view, 2131362504, "field 'rlTopHead' and method 'onClick'");
    fragment.rlTopHead = Utils.castView(view1, 2131362504, "field 'rlTopHead'", RelativeLayout.class);
    topHeadLayout = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.ivSignIn = Utils.findRequiredViewAsType(view, 2131362209, "field 'ivSignIn'", ImageView.class);
    view1 = Utils.findRequiredView(view, 2131362501, "field 'rlSignIn' and method 'onClick'");
    fragment.rlSignIn = Utils.castView(view1, 2131362501, "field 'rlSignIn'", RelativeLayout.class);
    signInLayout = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.ivExchange = Utils.findRequiredViewAsType(view, 2131362171, "field 'ivExchange'", ImageView.class);
    view1 = Utils.findRequiredView(view, 2131362489, "field 'rlExchange' and method 'onClick'");
    fragment.rlExchange = Utils.castView(view1, 2131362489, "field 'rlExchange'", RelativeLayout.class);
    exchangeLayout = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvTips = Utils.findRequiredViewAsType(view, 2131362888, "field 'tvTips'", TextView.class);
    fragment.tvBalance = Utils.findRequiredViewAsType(view, 2131362697, "field 'tvBalance'", TextView.class);
    // A TextView can also carry the shared click handler; the fragment field gets the TextView
    // type while checkCountView keeps the same object as a View.
    view1 = Utils.findRequiredView(view, 2131362711, "field 'tvCheckCount' and method 'onClick'");
    fragment.tvCheckCount = Utils.castView(view1, 2131362711, "field 'tvCheckCount'", TextView.class);
    checkCountView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvStudayTime = Utils.findRequiredViewAsType(view, 2131362874, "field 'tvStudayTime'", TextView.class);
    view1 = Utils.findRequiredView(view, 2131362284, "field 'lvStudayTime' and method 'onClick'");
    fragment.lvStudayTime = Utils.castView(view1, 2131362284, "field 'lvStudayTime'", LinearLayout.class);
    studyTimeLayout = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvCourseNum = Utils.findRequiredViewAsType(view, 2131362729, "field 'tvCourseNum'", TextView.class);
    view1 = Utils.findRequiredView(view, 2131362278, "field 'lvCourseNum' and method 'onClick'");
    fragment.lvCourseNum = Utils.castView(view1, 2131362278, "field 'lvCourseNum'", LinearLayout.class);
    courseNumLayout = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvTotalSign = Utils.findRequiredViewAsType(view, 2131362895, "field 'tvTotalSign'", TextView.class);
    // lvTotalSign is bound without a click handler, unlike the study-time and course-count layouts
    // above, so it has no listener field and unbind() only nulls it.
    fragment.lvTotalSign = Utils.findRequiredViewAsType(view, 2131362290, "field 'lvTotalSign'", LinearLayout.class);
    view1 = Utils.findRequiredView(view, 2131362755, "field 'tvFeedBack' and method 'onClick'");
    fragment.tvFeedBack = Utils.castView(view1, 2131362755, "field 'tvFeedBack'", TextView.class);
    feedBackView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Typed as the SmartRefreshLayout library widget; if the layout declares another class at this
    // id, castView fails here.
    fragment.swipeRefreshLayoutMine = Utils.findRequiredViewAsType(view, 2131362598, "field 'swipeRefreshLayoutMine'", SmartRefreshLayout.class);
    fragment.rlContent = Utils.findRequiredViewAsType(view, 2131362486, "field 'rlContent'", RelativeLayout.class);
    fragment.tvCode = Utils.findRequiredViewAsType(view, 2131362715, "field 'tvCode'", TextView.class);
    view1 = Utils.findRequiredView(view, 2131362721, "field 'tvCopy' and method 'onClick'");
    fragment.tvCopy = Utils.castView(view1, 2131362721, "field 'tvCopy'", TextView.class);
    copyView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.llLevel = Utils.findRequiredViewAsType(view, 2131362261, "field 'llLevel'", LinearLayout.class);
    view1 = Utils.findRequiredView(view, 2131362787, "field 'tvInvite' and method 'onClick'");
    fragment.tvInvite = Utils.castView(view1, 2131362787, "field 'tvInvite'", TextView.class);
    inviteView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, 2131362857, "field 'tvSetting' and method 'onClick'");
    fragment.tvSetting = Utils.castView(view1, 2131362857, "field 'tvSetting'", TextView.class);
    settingView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, 2131362279, "field 'lvDiamon' and method 'onClick'");
    fragment.lvDiamon = Utils.castView(view1, 2131362279, "field 'lvDiamon'", LinearLayout.class);
    diamonLayout = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, 2131362293, "field 'lvVipCenter' and method 'onClick'");
    fragment.lvVipCenter = Utils.castView(view1, 2131362293, "field 'lvVipCenter'", LinearLayout.class);
    vipCenterLayout = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, 2131362285, "field 'lvTeam' and method 'onClick'");
    fragment.lvTeam = Utils.castView(view1, 2131362285, "field 'lvTeam'", LinearLayout.class);
    teamLayout = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, 2131362281, "field 'lvMyCourse' and method 'onClick'");
    fragment.lvMyCourse = Utils.castView(view1, 2131362281, "field 'lvMyCourse'", LinearLayout.class);
    myCourseLayout = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, 2131362676, "field 'tvAbout' and method 'onClick'");
    fragment.tvAbout = Utils.castView(view1, 2131362676, "field 'tvAbout'", TextView.class);
    aboutView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // The title bar uses the app's own MyTitleBar type and is only stored, not wired to onClick.
    fragment.titleBar = Utils.findRequiredViewAsType(view, 2131362648, "field 'titleBar'", MyTitleBar.class);
    view1 = Utils.findRequiredView(view, 2131362213, "field 'ivTopHead' and method 'onClick'");
    fragment.ivTopHead = Utils.castView(view1, 2131362213, "field 'ivTopHead'", ImageView.class);
    topHeadImageView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, 2131362705, "field 'tvBuiness' and method 'onClick'");
    fragment.tvBuiness = Utils.castView(view1, 2131362705, "field 'tvBuiness'", TextView.class);
    businessView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // tv_exchange is a second exchange entry besides rlExchange; both deliver their clicks to the
    // same onClick, distinguishable only by the view passed in.
    view1 = Utils.findRequiredView(view, 2131362754, "field 'tv_exchange' and method 'onClick'");
    fragment.tv_exchange = Utils.castView(view1, 2131362754, "field 'tv_exchange'", TextView.class);
    exchangeTextView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Last binding. A lookup failure here or earlier leaves the fragment's previous fields already
    // assigned, because each assignment happens as soon as its view is found.
    view1 = Utils.findRequiredView(view, 2131362221, "field 'iv_yqhy' and method 'onClick'");
    fragment.iv_yqhy = Utils.castView(view1, 2131362221, "field 'iv_yqhy'", AttachButton.class);
    yqhyView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared at once while the fields below are still
    // reached through the local.
    MeFragment fragment = this.fragment;
    // Null means unbind() already ran; calling it twice throws rather than silently doing nothing.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so even if a later step threw, a repeated call would still hit
    // the check above.
    this.fragment = null;
    // Nulls each field the constructor assigned, so the fragment keeps no references to views of a
    // layout it may have discarded; fragment code touching them afterwards gets a
    // NullPointerException.
    fragment.ivHead = null;
    fragment.ivMineIsVip = null;
    fragment.tvLoginName = null;
    fragment.tvLoginTip = null;
    fragment.rlTopHead = null;
    fragment.ivSignIn = null;
    fragment.rlSignIn = null;
    fragment.ivExchange = null;
    fragment.rlExchange = null;
    fragment.tvTips = null;
    fragment.tvBalance = null;
    fragment.tvCheckCount = null;
    fragment.tvStudayTime = null;
    fragment.lvStudayTime = null;
    fragment.tvCourseNum = null;
    fragment.lvCourseNum = null;
    fragment.tvTotalSign = null;
    fragment.lvTotalSign = null;
    fragment.tvFeedBack = null;
    fragment.swipeRefreshLayoutMine = null;
    fragment.rlContent = null;
    fragment.tvCode = null;
    fragment.tvCopy = null;
    fragment.llLevel = null;
    fragment.tvInvite = null;
    fragment.tvSetting = null;
    fragment.lvDiamon = null;
    fragment.lvVipCenter = null;
    fragment.lvTeam = null;
    fragment.lvMyCourse = null;
    fragment.tvAbout = null;
    fragment.titleBar = null;
    fragment.ivTopHead = null;
    fragment.tvBuiness = null;
    fragment.tv_exchange = null;
    fragment.iv_yqhy = null;
    // Each listener captured the constructor's fragment parameter directly, so nulling
    // this.fragment does not stop it; removing the listener is what keeps late clicks away from a
    // fragment whose fields are now null.
    headView.setOnClickListener(null);
    headView = null;
    topHeadLayout.setOnClickListener(null);
    topHeadLayout = null;
    signInLayout.setOnClickListener(null);
    signInLayout = null;
    exchangeLayout.setOnClickListener(null);
    exchangeLayout = null;
    checkCountView.setOnClickListener(null);
    checkCountView = null;
    studyTimeLayout.setOnClickListener(null);
    studyTimeLayout = null;
    courseNumLayout.setOnClickListener(null);
    courseNumLayout = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    diamonLayout.setOnClickListener(null);
    diamonLayout = null;
    vipCenterLayout.setOnClickListener(null);
    vipCenterLayout = null;
    teamLayout.setOnClickListener(null);
    teamLayout = null;
    myCourseLayout.setOnClickListener(null);
    myCourseLayout = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    topHeadImageView.setOnClickListener(null);
    topHeadImageView = null;
    businessView.setOnClickListener(null);
    businessView = null;
    exchangeTextView.setOnClickListener(null);
    exchangeTextView = null;
    // Last of the listener views; all of them were set in the constructor, so none of these calls
    // meets a null field.
    yqhyView.setOnClickListener(null);
    yqhyView = null;
  }
}
