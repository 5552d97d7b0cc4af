/*
 * Plays a course album: loadData asks the presenter for the course, and showCourse stores it,
 * fills the header and catalogue, picks a starting lesson and calls play. play either starts that
 * lesson in the player, or stops playback and shows the buy bar when none of canPlay's flags is
 * set. A lesson picked in the catalogue arrives as an EventBus event, which reports the old
 * lesson's progress and plays the new one. Progress is reported from onEvent, the player's stop
 * click and onPause, and only for a playable lesson while logged in.
 */
package com.teltator.home.mvp.video_play;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.teltator.home.GSYVideoPlayer.LandLayoutVideo;
import com.teltator.home.R;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.entity.CoursePlayerBean;
import com.teltator.home.entity.ShareBean;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.fragment.course_anthology.CourseAnthologyFragment;
import com.teltator.home.fragment.evaluate.EvaluateFragment;
import com.teltator.home.mvp.chose_pay.ChosePayWayActivity;
import com.teltator.home.mvp.login.VerificationCodeLoginActivity;
import com.teltator.home.mvp.receive_material.ReceiveMaterialActivity;
import com.teltator.home.popup.PopUpWindowHelper;
import com.teltator.home.ui.widget.SharePopup;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import butterknife.BindView;

/**
 * The course player (extras "id" and "type": "1" an album, "2" one lesson of it): the album's
 * lessons in the catalogue tab, their comments in the other; the chosen lesson plays, or the buy
 * bar shows while it is locked. Progress goes to the server on a switch, a pause and on leaving.
 */
@Route(path = "/android/video")
public class CourseGSYPlayerActivity extends BaseActivity<CoursePlayerPresenter> implements CoursePlayerView {
    /** The album's page on the share host, as the offline events share theirs. */
    private static final String SHARE_URL = "http://www.app.sharehost.example/wlfx_mobile/course?id=";

    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_course_subtitle)
    TextView tvCourseSubtitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_album_buy)
    TextView tvAlbumBuy;
    @BindView(R.id.ll_album_buy)
    LinearLayout llAlbumBuy;
    @BindView(R.id.ll_bottom_buy)
    LinearLayout ll_bottom_buy;
    @BindView(R.id.tv_growth_buy)
    TextView tvGrowthBuy;
    @BindView(R.id.tv_album_state)
    TextView tvAlbumState;
    @BindView(R.id.tv_to_groth)
    TextView tvToGroth;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_course_size)
    TextView tv_course_size;
    @BindView(R.id.viwePagerContainer)
    LinearLayout viwePagerContainer;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;

    /**
     * Both fragments are made once with the activity and returned by the pager, so showCourse and
     * onEvent reach the same fragments the tabs show.
     */
    private final CourseAnthologyFragment anthologyFragment = new CourseAnthologyFragment();
    private final EvaluateFragment evaluateFragment = new EvaluateFragment();
    /**
     * Null until showCourse accepts a course; share and onEvent do nothing before then.
     */
    private CoursePlayerBean coursePlayer;
    /**
     * The lesson last passed to play, locked or not; reportProgress reads it.
     */
    private CoursePlayerBean.CoursesBean currentCourse;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_player;
    }

    @Override
    public CoursePlayerPresenter createPresenter() {
        return new CoursePlayerPresenter(new CoursePlayerModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering with EventBus lets onEvent receive lessons picked in the catalogue.
        registerEventBus();
        // Title order matches getItem: page 0 is the catalogue fragment, page 1 the comments.
        String[] titles = {getString(R.string.course_catalogue), getString(R.string.course_comments)};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? anthologyFragment : evaluateFragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tablayout.setupWithViewPager(viewPager);
        detailPlayer.getBackButton().setOnClickListener(v -> finish());
        // A stop click in the player reports the current position.
        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStop(String url, Object... objects) {
                reportProgress();
            }
        });
        View.OnClickListener toVip = v -> ARouter.getInstance().build("/android/vipCenter").navigation();
        tvGrowthBuy.setOnClickListener(toVip);
        tvToGroth.setOnClickListener(toVip);
        // The pay screen gets the album's topic id, price, titles and cover from coursePlayer.
        llAlbumBuy.setOnClickListener(v -> startActivity(new Intent(this, ChosePayWayActivity.class)
                .putExtra("topicId", coursePlayer.getTopicId()).putExtra("amount", coursePlayer.getPrice())
                .putExtra("title", coursePlayer.getTitle()).putExtra("subtitle", coursePlayer.getSubtitle())
                .putExtra("cover", coursePlayer.getDisplayPic())));
        tvReceive.setOnClickListener(v -> openActivity(ReceiveMaterialActivity.class));
        tvShare.setOnClickListener(v -> share());
        // When the user is logged in, the comment listener opens the send popup, whose text goes
        // to replyComment; otherwise it opens the login screen.
        evaluateFragment.setListener(() -> {
            if (AccountHelper.isLoggedIn()) {
                new PopUpWindowHelper(this).showCommentSendMenu(evaluateFragment::replyComment);
            } else {
                openActivity(VerificationCodeLoginActivity.class);
            }
        });
    }

    /** Asks after the first layout, once the pager has made both tabs that show the course. */
    @Override
    public void loadData() {
        viewPager.post(() -> getPresenter().requestCourse(getIntent().getStringExtra("id"), getIntent().getStringExtra("type")));
    }

    /** Shares the album's page to WeChat through the share popup. */
    private void share() {
        if (coursePlayer == null) {
            return;
        }
        ShareBean share = new ShareBean();
        share.setShareUrl(SHARE_URL + coursePlayer.getTopicId());
        share.setShareTitle(coursePlayer.getTitle());
        share.setShareSubtitle(coursePlayer.getSubtitle());
        share.setShareImg(coursePlayer.getDisplayPic());
        new SharePopup(this, share, false).show();
    }

    /** Starts the lesson that was asked for ("type" "2"), else the first that plays, else the first. */
    @Override
    public void showCourse(CoursePlayerBean bean) {
        // A course with no lessons is dropped before any state changes, so play never indexes an
        // empty list.
        if (bean == null || bean.getCourses() == null || bean.getCourses().isEmpty()) {
            return;
        }
        coursePlayer = bean;
        tvCourseTitle.setText(bean.getTitle());
        tvCourseSubtitle.setText(bean.getSubtitle());
        tv_course_size.setText(getString(R.string.course_size, bean.getCourses().size()));
        tvAlbumBuy.setText(getString(R.string.course_album_price, bean.getPrice()));
        List<CoursePlayerBean.CoursesBean> courses = bean.getCourses();
        anthologyFragment.adapter.setNewData(courses);
        // start stays -1 until a lesson is found, and both loops stop at the first match. With
        // type 2 and the id of the third lesson, start is 2. With type 1 and lessons ordered
        // locked, free, start is 1. If every lesson is locked, start stays -1, so lesson 0 is
        // chosen and shows the buy bar.
        int start = -1;
        for (int i = 0; i < courses.size() && start < 0; i++) {
            if ("2".equals(getIntent().getStringExtra("type")) && courses.get(i).getId().equals(getIntent().getStringExtra("id"))) {
                start = i;
            }
        }
        for (int i = 0; i < courses.size() && start < 0; i++) {
            if (canPlay(courses.get(i))) {
                start = i;
            }
        }
        // The comments tab gets the same index that plays.
        evaluateFragment.showCourse(bean, Math.max(start, 0));
        play(Math.max(start, 0));
    }

    private static boolean canPlay(CoursePlayerBean.CoursesBean course) {
        return course.isFree() || course.isBuy() || course.isCanPlay();
    }

    /** Shows lesson index as chosen; plays it from its last progress, or shows the buy bar when it is locked. */
    private void play(int index) {
        // index must lie inside the lesson list; from onEvent it is the lesson's own position,
        // which must match its place in that list.
        currentCourse = coursePlayer.getCourses().get(index);
        anthologyFragment.adapter.setSelectedPosition(index);
        if (canPlay(currentCourse)) {
            ll_bottom_buy.setVisibility(View.GONE);
            detailPlayer.setUp(currentCourse.getVideoUrl(), true, currentCourse.getTitle());
            // A finished lesson starts from 0; otherwise topProgress seconds become milliseconds
            // as a long, so 95 gives 95000.
            detailPlayer.setSeekOnStart(currentCourse.isFinish() ? 0 : currentCourse.getTopProgress() * 1000L);
            detailPlayer.startPlayLogic();
        } else {
            // A locked lesson releases all videos, so the previous lesson stops instead of playing
            // under the buy bar.
            GSYVideoManager.releaseAllVideos();
            ll_bottom_buy.setVisibility(View.VISIBLE);
        }
    }

    /** A lesson chosen in the catalogue: the one playing reports its progress, then the new one plays. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedValue<?> event) {
        // Only this event code is handled, and only once a course is loaded.
        if (event.getCode() == 1118481 && coursePlayer != null) {
            // Reporting before play keeps the progress on the old lesson, since play replaces
            // currentCourse.
            reportProgress();
            CoursePlayerBean.CoursesBean course = (CoursePlayerBean.CoursesBean) event.getValue();
            evaluateFragment.setCurrentCourse(course);
            evaluateFragment.loadComments();
            play(course.getPosition());
        }
    }

    /** The position of the lesson that plays, in seconds; finished once it reaches the lesson's length. */
    private void reportProgress() {
        if (currentCourse == null || !canPlay(currentCourse) || !AccountHelper.isLoggedIn()) {
            return;
        }
        // Milliseconds are cut to whole seconds, so 125900 becomes 125. A 600-second lesson counts
        // as finished from 600000 ms on, and a course time of 0 never marks a lesson finished.
        int seconds = detailPlayer.getCurrentPositionWhenPlaying() / 1000;
        boolean finished = currentCourse.getCourseTime() > 0 && seconds >= currentCourse.getCourseTime();
        // The seconds are sent as a string.
        getPresenter().reportProgress(currentCourse.getId(), finished, "" + seconds);
    }

    @Override
    protected void onPause() {
        // Progress is read before the player pauses and before the activity's own pause runs.
        reportProgress();
        detailPlayer.onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // All videos are released before the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onProgressSaved() {
    }
}
