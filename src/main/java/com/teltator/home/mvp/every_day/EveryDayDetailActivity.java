/*
 * Shows one daily lesson. A course fetched through the presenter fills the header views and the
 * web view, and its address list sets up an embedded video player plus, when a second address
 * exists, an audio track held as a Music object. initViewAndData prepares the web view, reads the
 * intent, registers for EventBus, starts MediaService and wires the player. loadData asks for the
 * course, and its reply reaches showCourse, which calls loadVideo. The player title flips between
 * video mode and audio mode, and audio control travels as EventBus posts of TaggedValue, many
 * under code 1118546, which onEvent here also receives and answers by saving progress and
 * reloading the video. seekPosition, isPlaying, isAudioMode and music are shared by these steps,
 * and onDestroy hands music to FloatMusicStore.
 */
package com.teltator.home.mvp.every_day;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltator.home.GSYVideoPlayer.EveryDayVideo;
import com.teltator.home.R;
import com.teltator.home.common.util.AccountHelper;
import com.teltator.home.common.util.ClickThrottle;
import com.teltator.home.common.util.DateFormatter;
import com.teltator.home.common.util.StringUtils;
import com.teltator.home.common.util.UserUtils;
import com.teltator.home.config.AppUtils;
import com.teltator.home.config.FloatMusicStore;
import com.teltator.home.entity.EveryDayCourseBean;
import com.teltator.home.entity.Music;
import com.teltator.home.event.EventBusHelper;
import com.teltator.home.event.TaggedValue;
import com.teltator.home.mvp.video_play.MediaService;
import com.teltator.home.ui.widget.CircleImageView;
import com.teltator.home.ui.widget.MyTitleBar;
import com.teltator.home.ui.widget.RoundedCornersTransform;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.zss.ui.activity.base.BaseActivity;
import com.zss.ui.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc    每日一省详情页面
 */
@Route(path = "/android/everyDayDetail")
public class EveryDayDetailActivity extends BaseActivity<EveryDayDetailPresenter> implements EveryDayDetailView, View.OnClickListener {


    /**
     * Filled by ButterKnife.bind in onCreate through EveryDayDetailActivity_ViewBinding; these
     * fields are null before that call and after unbind.
     */
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.detailPlayer)
    EveryDayVideo detailPlayer;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.tv_check_more)
    TextView tvCheckMore;
    @BindView(R.id.tv_course_long)
    TextView tv_course_long;
    @BindView(R.id.tv_play_counts)
    TextView tvPlayCounts;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_kcjs)
    ImageView ivKcjs;

    /**
     * Spins the cover while audio plays; it is loaded in initViews, which must run before
     * toggleAudioPlay can start it.
     */
    private Animation rotateAnimation;
    /**
     * Copied from the course in loadVideo. onDestroy keeps the real position and duration in music
     * only when this is true, and zeroes them otherwise.
     */
    private boolean canPlay;

    /**
     * Turns on JavaScript, DOM storage and databases for the course description page, and routes
     * the page's file-input requests to openFileChooser. The user agent gets "android" appended
     * with no space, so a string ending in "Mobile" becomes "Mobileandroid".
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        String ua = settings.getUserAgentString();
        settings.setUserAgentString(ua + "android");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Below KitKat this directory is the database path.
        String dir = "/data/data/" + this.getPackageName() + "/databases/";
        Log.i("WebActivity", "cacheDirPath=" + dir);
        webView.setBackgroundColor(AppUtils.getColor(R.color.white));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setDatabasePath(dir);
        }

        // Returning true from onShowFileChooser tells the WebView the request is taken, so the
        // page waits until onActivityResult answers the stored callback.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                EveryDayDetailActivity.this.openFileChooser(filePathCallback);
                return true;
            }
        });
    }

    /**
     * Opens the system chooser for openable images only; the result comes back under request code
     * 2, and onActivityResult hands it to the page's callback.
     */
    private void openFileChooser(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getContentIntent.setType("image/*");
        Intent pickIntent = new Intent(Intent.ACTION_CHOOSER);
        pickIntent.putExtra(Intent.EXTRA_INTENT, getContentIntent);
        pickIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(pickIntent, 2);
    }

    /**
     * Non-null only between openFileChooser and the onActivityResult that carries request code 2.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page gets the picked image, or null when the chooser was cancelled, so it can ask again.
        if (requestCode == 2 && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so a later result with code 2 cannot answer the page a second time.
            filePathCallback = null;
        }
    }

    /**
     * Hides the player's title, its top bar and the start button, which is shrunk to a one-pixel
     * max height. In video mode only, it then seeks and starts playback.
     */
    private void updatePlayerState(boolean isFree, boolean canPlay) {
//隐藏标题
        detailPlayer.titleView.setVisibility(View.GONE);
//隐藏开始按钮
        detailPlayer.startIcon.setMaxHeight(1);
//隐藏顶部布局
        detailPlayer.topContainer.setVisibility(View.GONE);
        // In audio mode the video stays unstarted and the audio controls take over.
        if (!isAudioMode) {
            restoreSeekPosition();
            detailPlayer.getCurrentPlayer().startPlayLogic();
        }
    }

    /**
     * A stored seekPosition in milliseconds wins. Zero counts as none, and then the server's
     * latest progress in seconds is scaled instead, so 90 becomes a seek to 90000 ms. Any
     * exception while reading it shows an error toast, and the video starts without a seek.
     */
    private void restoreSeekPosition() {
        if (seekPosition > 0) {
            detailPlayer.getCurrentPlayer().setSeekOnStart(seekPosition);

        } else {
            try {
                detailPlayer.getCurrentPlayer().setSeekOnStart(course.getLatestProgress() * 1000);
            } catch (Exception e) {
                ToastUtils.show("课程有误!");
            }
        }
    }


    /**
     * True while audio mode is active. A title tap in onClick sets it and resetAudioState clears
     * it; onResume, updatePlayerState, onEvent and onDestroy all branch on it.
     */
    private boolean isAudioMode = false;

    /**
     * Flips isPlaying and mirrors it in the cover spin, the lock icon and music, then posts music
     * under code 1118546. onEvent in this class also gets that post, so each toggle saves progress
     * and reloads the video. When pausing, the MediaService position, if a player exists, becomes
     * seekPosition for that reload.
     */
    private void toggleAudioPlay() {

        if (isPlaying) {// 如果正在播放,点击暂停
            isPlaying = false;
            detailPlayer.coverImage.clearAnimation();
            detailPlayer.lockIcon.setImageDrawable(AppUtils.getDrawable(R.mipmap.ic_float_play_normal));
            music.setPlaying(false);
            EventBusHelper.post(new TaggedValue<Music>(1118546, music));
            if (MediaService.mediaPlayer != null) {
                seekPosition = MediaService.mediaPlayer.getCurrentPosition();
            }
        } else {
            isPlaying = true;// 如果暂停,点击播放
            music.setPlaying(true);
            detailPlayer.coverImage.startAnimation(rotateAnimation);
            detailPlayer.lockIcon.setImageDrawable(AppUtils.getDrawable(R.mipmap.ic_float_pause_normal));
            EventBusHelper.post(new TaggedValue<Music>(1118546, music));
        }
    }


    /**
     * Leaves audio mode. The audio's current position becomes the video's start point, falling
     * back to zero when reading it throws, for example with no media player yet. Which resume
     * overload runs depends on whether audio was playing at the switch.
     */
    private void switchToVideo() {
        //重置音频状态
        resetAudioState();
        // 取音频当前位置 继续播放
        try {
            seekPosition = MediaService.mediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            seekPosition = 0;
        }
        music.setAudio(false);
        detailPlayer.getCurrentPlayer().setSeekOnStart(seekPosition);
        detailPlayer.getCurrentPlayer().startPlayLogic();
        if (isPlaying) {
            detailPlayer.getCurrentPlayer().onVideoResume();
        } else {
            detailPlayer.getCurrentPlayer().onVideoResume(true);

        }
    }

    /**
     * Posts code 1118546 with 1118528 as the value and leaves audio mode. The title goes back to
     * 音频, so the next title tap enters audio mode again, and the audio bar is hidden.
     */
    private void resetAudioState() {
        EventBusHelper.post(new TaggedValue<>(1118546, 1118528));
        isAudioMode = false;
        detailPlayer.titleView.setText("音频");
        detailPlayer.bottomContainer.setVisibility(View.GONE);
    }

    /**
     * Playback position in milliseconds. It is written on audio pause, in onClick, onEvent and
     * switchToVideo, and from seekMusic in showCourse; restoreSeekPosition and switchToVideo read
     * it.
     */
    private int seekPosition;
    /**
     * Whether audio is playing; only toggleAudioPlay, onClick and switchToVideo read or write it.
     */
    private boolean isPlaying;


    /**
     * Orientation handling starts disabled, and onPrepared re-enables it only when
     * rotate-with-system is on, which this method turns off. Locking the screen switches it off
     * and unlocking switches it back on. The fullscreen button lets OrientationUtils resolve the
     * rotation before entering fullscreen, and leaving fullscreen returns to portrait.
     */
    private void initVideoPlayer() {
        //初始化不打开外部的旋转
        orientationHelper = new OrientationUtils(this, detailPlayer);
        orientationHelper.setEnable(false);
        detailPlayer.setNeedShowWifiTip(true);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(false);
        detailPlayer.setNeedLockFull(true);
        detailPlayer.setRotateWithSystem(false);
        detailPlayer.setSeekRatio(5);
        Map<String, String> mapHeadData = new HashMap<>();
        // The empty map means requests go out with no extra headers.
        detailPlayer.setMapHeadData(mapHeadData);
        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                orientationHelper.setEnable(detailPlayer.isRotateWithSystem());
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                // Reports the stop position under code 1118516. onEvent here filters on a
                // different code, so it does not handle this post.
                EventBusHelper.post(new TaggedValue<>(1118516, detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying()));
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // This code is the one the onEvent method in this class subscribes to, so this post
                // reaches that handler as well.
                EventBusHelper.post(new TaggedValue<>(1118546, ""));
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (orientationHelper != null) {
                    orientationHelper.backToProtVideo();
                }

            }

        });
        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                orientationHelper.setEnable(!lock);
            }
        });
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initListeners runs later in initViewAndData and replaces this listener with the
                // activity's onClick, since a view keeps only one click listener.
                onBackPressed();
            }
        });

        detailPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationHelper.resolveByClick();
                detailPlayer.startWindowFullscreen(EveryDayDetailActivity.this, true, true);


            }
        });
    }

    /**
     * Builds the player for the current course. The address string is split on ';', so
     * "v.mp4;a.mp3" plays v.mp4 as video and keeps a.mp3 as the audio track. music is built only
     * while it is null, so later reloads from onEvent keep the same object and its state. A fresh
     * cover thumbnail is made on each call, and then updatePlayerState seeks and starts.
     */
    private void loadVideo() {
        // onEvent sends this id when it saves progress.
        courseIdText = course.getId() + "";
        boolean isFree = course.isIsFree();
        String title = course.getTitle();
        String subtitle = course.getSubtitle();
        String displayPic = course.getDisplayPic();
        String shareIcon = course.getShareIcon();
        canPlay = course.isCanPlay(); //是否开通课程权限
        String[] urlSources = course.getVideoUrl().split(";");
        String url = urlSources[0];
        // The audio is the last address of the list; a lesson with one address has none.
        if (music == null && urlSources.length > 1) {
            music = new Music();
            music.setUrl(urlSources[urlSources.length - 1]);
            music.setTitle(title);
            music.setPic(course.getCourseCover());
            music.setCanPlay(canPlay);
        }
        RequestOptions requestOptions =
                new RequestOptions()
                        .placeholder(R.mipmap.ic_default_placeholder)
                        .error(R.mipmap.ic_default_placeholder)
                        .fallback(R.mipmap.ic_default_placeholder);
        ImageView thumbImageView = new ImageView(this);
        thumbImageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1));
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(course.getCourseCover()).apply(requestOptions).into(thumbImageView);
        detailPlayer.getCurrentPlayer().setThumbImageView(thumbImageView);
        //设置播放URL
        detailPlayer.getCurrentPlayer().setUp(url, true, null);
        updatePlayerState(isFree, canPlay);


    }

    /**
     * Null until showCourse gets a course; the check-more listener tests for it.
     */
    private EveryDayCourseBean course;
    private String courseIdText;

    /**
     * A successful progress save needs no change on screen.
     */
    @Override
    public void onProgressSaved() {

    }

    private OrientationUtils orientationHelper;


    /**
     * The presenter owns the model and reports back through the EveryDayDetailView methods.
     */
    @Override
    public EveryDayDetailPresenter createPresenter() {
        return new EveryDayDetailPresenter(new EveryDayDetailModel(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_everyday_course_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields right after the base activity's setup.
        ButterKnife.bind(this);
    }


    @SuppressLint("NewApi")
    @Override
    public void initViewAndData(Bundle savedInstanceState) {

        // Order matters here. initListeners comes after initViews, so its click handler replaces
        // the back-button listener set in initVideoPlayer, and parseIntent reads courseId before
        // anything loads.
        setupBaseViews();
        initWebView();
        parseIntent();
        initViews();
        initListeners();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back only leaves fullscreen and the activity stays open.
        if (detailPlayer.isIfCurrentIsFullscreen()) {
            detailPlayer.clearFullscreenLayout();// 退出全屏;
            return;
        }
        // The callback is dropped first, so player callbacks such as onAutoComplete no longer run
        // for this screen.
        detailPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // The title text names the mode a tap switches to: 音频 means video is showing, and anything
        // else means audio is. Taps that ClickThrottle.isFastClick reports as too quick are
        // skipped.
        switch (v.getId()) {
            case R.id.title:// 标题 判断是视频或音频
                if (!ClickThrottle.isFastClick()) {
                    if (detailPlayer.titleView.getText().toString().equals("音频")) {
                        // A course without an audio address gets a toast instead.
                        if (music != null && !StringUtils.isEmpty(music.getUrl())) {
                            isAudioMode = true;
                            //设置音频状态
                            EventBusHelper.post(new TaggedValue<>(1118546, 1118546));
                            // Stored inverted because toggleAudioPlay flips it at the end. A
                            // playing video gives false here, and the toggle turns it true and
                            // starts the audio.
                            isPlaying = detailPlayer.getCurrentPlayer().getCurrentState() != GSYVideoPlayer.CURRENT_STATE_PLAYING;
                            //暂停视频
                            detailPlayer.getCurrentPlayer().onVideoPause();
                            detailPlayer.bottomContainer.setVisibility(View.VISIBLE);
                            // The video's position is kept so the audio continues from the same
                            // millisecond, and the bar shows it.
                            seekPosition = detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying();
                            //更新时间
                            detailPlayer.currentTimeView.setText(DateFormatter.formatTime(seekPosition, DateFormatter.MINUTE_PATTERN));
                            detailPlayer.totalTimeView.setText(DateFormatter.formatTime(music.getDuration(), DateFormatter.MINUTE_PATTERN));
                            detailPlayer.titleView.setText("视频");
                            music.setAudio(true);
                            music.setPlaying(detailPlayer.getCurrentPlayer().getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
                            music.setDuration(detailPlayer.getCurrentPlayer().getDuration());
                            music.setCurrentPosition(detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying());
                            toggleAudioPlay();
                        } else {
                            AppUtils.toastOnUiThread("本课程暂不支持音频");

                        }
                    } else {
                        //关闭音频
                        EventBusHelper.post(new TaggedValue<>(1118546, music));
                        // switchToVideo takes the audio position and restarts the video from it.
                        switchToVideo();

                    }
                }

                break;
            case R.id.lock_screen:// 播放/暂停 控制 音频
                if (!ClickThrottle.isFastClick()) {
                    toggleAudioPlay();
                }
                break;
            case R.id.back:
                if (!ClickThrottle.isFastClick()) {
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses in both modes. onResume restarts the video only in video mode, so audio
        // mode never brings it back.
        detailPlayer.getCurrentPlayer().onVideoPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!isAudioMode) {
            detailPlayer.getCurrentPlayer().onVideoResume();

        }
    }


    /**
     * The code check is the only filter, so any payload posted with it (Music, Integer or an empty
     * string) causes a progress save and a full reload of the video. This requires course to be
     * set, because loadVideo dereferences it. In video mode an Integer is the position the progress
     * bar was dragged to, and the video reloads there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedValue taggedValue) {
        // 首先判断是不是本类型的 不是的话直接过滤 这是容错处理
        if (taggedValue != null && taggedValue.getCode() == 1118546) {
            // Only logged-in users save progress, and it is sent in whole seconds: 95400 ms
            // becomes "95" by integer division.
            if (AccountHelper.isLoggedIn()) {
                getPresenter().saveProgress(courseIdText, false, "" + detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000);
            }
            seekPosition = taggedValue.getValue() instanceof Integer && !isAudioMode
                    ? (Integer) taggedValue.getValue() : detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying();
            loadVideo();

        }
    }

    @Override
    protected void onDestroy() {
        // Records where playback stopped into music before leaving. The position comes from the
        // player in video mode and from MediaService in audio mode; both fields are zeroed when
        // the course cannot be played.
        if (!isAudioMode) {
            if (canPlay && detailPlayer != null) {
                if (music != null) {
                    music.setCurrentPosition(detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying());
                    music.setDuration(detailPlayer.getCurrentPlayer().getDuration());
                }
            } else {
                //不能播放
                if (music != null) {
                    music.setCurrentPosition(0);
                    music.setDuration(0);
                }

            }
        } else {
            if (canPlay) {
                if (music != null) {
                    music.setCurrentPosition(MediaService.mediaPlayer.getCurrentPosition());
                    music.setDuration(MediaService.mediaPlayer.getDuration());
                }
            } else {
                //不能播放
                if (music != null) {
                    music.setCurrentPosition(0);
                    music.setDuration(0);
                }

            }

        }
        // The player and the orientation listener are released. Then music is stored in
        // FloatMusicStore, the float state is marked "open" and music is posted under code
        // 1118546.
        GSYVideoManager.releaseAllVideos();
        detailPlayer.setVideoAllCallBack(null);
        if (orientationHelper != null) {
            orientationHelper.releaseListener();
        }
        if (music != null) {
            FloatMusicStore.saveFloatMusic(music);
            UserUtils.saveFloatState("open");
            EventBusHelper.post(new TaggedValue(1118546, music));
        }
        super.onDestroy();
    }

    /**
     * Reads the same extras as the default branch of parseIntent, then loads that course. This path
     * has no URI handling.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            courseId = intent.getStringExtra("id");
            String type = intent.getStringExtra("type");
            fromSource = intent.getStringExtra("from");
            seekMusic = (Music) intent.getSerializableExtra("seek");

            if (StringUtils.isEmpty(fromSource)) {
                if (MediaService.mediaPlayer != null) {
                    EventBusHelper.post(new TaggedValue(1118520, 1118520));
                    EventBusHelper.post(new TaggedValue(1118528, 1118528));
                }
            }
            // loadData refetches the course, and showCourse then reloads the video for the new
            // extras.
            loadData();
        }
    }

    /**
     * Audio track of the course. It is null when the address list has one entry; otherwise
     * loadVideo builds it once, and it is handed to FloatMusicStore on destroy.
     */
    private Music music;
    /**
     * Comes from the "seek" extra. showCourse seeds seekPosition with its position, and a deep
     * link clears it.
     */
    private Music seekMusic;//断点续听

    /**
     * Registers this activity for EventBus so onEvent can receive posts, starts MediaService and
     * wires the player.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void initViews() {
        //视频封面动画
        rotateAnimation = AnimationUtils.loadAnimation(AppUtils.getAppContext(), R.anim.anim_img_screen);
        registerEventBus();
        startService(new Intent(this, MediaService.class));

        initVideoPlayer();

    }

    /**
     * 回调监听
     */
    public void initListeners() {
        // The title bar's left button finishes directly, without the fullscreen check in
        // onBackPressed.
        titleBar.setLeftLayoutClickListener(v -> finish());
        tvCheckMore.setOnClickListener(view -> {
            if (!ClickThrottle.isFastClick()&&course!=null) {
                // Opens the /android/video route with the course id and type as strings; taps
                // before a course arrives do nothing.
                Postcard postcard = ARouter.getInstance().build("/android/video");
                postcard.withString("id", course.getId()+"");
                postcard.withString("type", course.getType()+"");
                postcard.navigation();
            }
        });
        // onClick acts only on the ids title, lock_screen and back; clicks on any other id do
        // nothing.
        detailPlayer.getBackButton().setOnClickListener(this);
        detailPlayer.titleView.setOnClickListener(this);
        detailPlayer.lockIcon.setOnClickListener(this);
        detailPlayer.startIcon.setOnClickListener(this);
        detailPlayer.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The progress value is formatted as milliseconds. It is then posted under the code
            // that onEvent handles, which saves progress and reloads the video.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //拖动结束 更新显示时间
                detailPlayer.currentTimeView.setText(DateFormatter.formatTime(seekBar.getProgress(), DateFormatter.MINUTE_PATTERN));
                EventBusHelper.post(new TaggedValue(1118546, seekBar.getProgress()));

            }
        });
    }


    /**
     * 解析intent  默认或者跳转 解析
     */
    public void parseIntent() {
        // A URI means a deep link. courseId comes from its sourceId query parameter, so
        // "...?sourceId=42" gives "42", and no seek position is resumed. Without a URI the extras
        // are read, and when no "from" extra is present and a media player exists, codes 1118520
        // and 1118528 are posted.
        Uri data = getIntent().getData();
        if (data == null) {//默认打开
            courseId = getIntent().getStringExtra("id");
            String type = getIntent().getStringExtra("type");
            fromSource = getIntent().getStringExtra("from");
            seekMusic = (Music) getIntent().getSerializableExtra("seek");

            if (StringUtils.isEmpty(fromSource)) {
                //有音频播放时发出通知
                if (MediaService.mediaPlayer != null) {
                    EventBusHelper.post(new TaggedValue(1118520, 1118520));
                    EventBusHelper.post(new TaggedValue(1118528, 1118528));
                }
            }
        } else {
            courseId = data.getQueryParameter("sourceId");
            seekMusic = null;
        }

    }

    @Override
    public void showCourse(EveryDayCourseBean bean) {

        // A null course, such as one from a failed parse, leaves the screen unchanged.
        if (bean != null) {

            course = bean;
            detailPlayer.titleView.setVisibility(View.GONE);
            tvPlayCounts.setText(bean.getPlayCounts() + "次播放");
            //课程时长 这里要 -1
            int courseTime = bean.getCourseTime();
            // The duration shown is one less than the server value: 600 is formatted as 599.
            String formatDuration = AppUtils.formatDuration(courseTime - 1);
            tv_course_long.setText("课程时长:" + formatDuration);
            tvCourseType.setText(bean.getTopicTitle()+"");
            RequestOptions requestOptions =
                    new RequestOptions().transform(new RoundedCornersTransform(5))
                            .placeholder(R.mipmap.ic_tx_default_placeholder)
                            .error(R.mipmap.ic_tx_default_placeholder)
                            .fallback(R.mipmap.ic_tx_default_placeholder);
            Glide.with(AppUtils.getAppContext()).load(bean.getTeacherAvatar()).apply(requestOptions).into(ivHead);
            //富文本 、html展示课程介绍 。
            String topicDescription = bean.getTopicDescription();
            // Paragraph tags are stripped. A description that contains a URL loads just that URL;
            // otherwise the text is wrapped as HTML and loaded inline.
            topicDescription = topicDescription.replace("<p>", "").replace("</p>", "");
            if (StringUtils.containsUrl(topicDescription)) {
                String urlData = StringUtils.extractUrl(topicDescription);
                webView.loadUrl(urlData);
            } else {
                String htmlData = StringUtils.wrapHtml(topicDescription);
                webView.loadDataWithBaseURL(null, htmlData, "text/html;charset=utf-8", "utf-8", null);
            }


            // The resume position must be set before loadVideo, whose restoreSeekPosition reads
            // it.
            if (seekMusic != null) {
                seekPosition = seekMusic.getCurrentPosition();
            }
            loadVideo();
            tvCourseTitle.setText(bean.getTitle());
        }


    }
    @Override
    public void loadData() {
        // The reply reaches showCourse, or showError on failure.
        getPresenter().fetchCourse(courseId);
    }

    /**
     * Comes from the "id" extra or the deep link's sourceId and is passed to fetchCourse.
     */
    private String courseId;
    /**
     * Comes from the "from" extra; an empty value allows the posts of codes 1118520 and 1118528.
     */
    private String fromSource;

}
