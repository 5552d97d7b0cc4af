/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served at the code's API), written
 * from the app's calls. A video player is a device here: this view keeps the address, title and
 * state, and plays, pauses and seeks on a clock (SystemClock.uptimeMillis) instead of a decoder,
 * reporting through the callbacks the app sets. It decodes and shows no picture; the length of a
 * video is not known (getDuration() is 0).
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.teltator.home.R;

import java.util.Map;

public class GSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mChangePosition, mChangeVolume, mBrightness;
    protected GestureDetector mGestureDetector;
    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton, mFullscreenButton;
    protected FrameLayout mThumbImageViewLayout;
    protected SeekBar mProgressBar;

    protected String mUrl, mTitle;
    private long seekOnStart, startedAt, pausedAt;
    private boolean needShowWifiTip, rotateWithSystem = true;
    private GSYSampleCallBack callBack;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the player's views from getLayoutId(): thumb, title, start, back, fullscreen and progress, where the layout has them. */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mTitleTextView = findViewById(R.id.title);
        mStartButton = findViewById(R.id.start);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mProgressBar = findViewById(R.id.progress);
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
        mGestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener());
        updateStartImage();
    }

    public int getLayoutId() {
        return R.layout.video_layout_standard;
    }

    public int getEnlargeImageRes() {
        return android.R.drawable.ic_menu_zoom;
    }

    public int getShrinkImageRes() {
        return android.R.drawable.ic_menu_revert;
    }

    /** The player that plays: this one (fullscreen happens in place). */
    public GSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        GSYVideoManager.releaseAllVideos();
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null && title != null) mTitleTextView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        changeUiToNormal();
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    /** Prepares the address, then plays from the seek-on-start position (onPrepared reports it). */
    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.setCurrent(this);
        setState(CURRENT_STATE_PREPAREING);
        post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            startedAt = SystemClock.uptimeMillis() - seekOnStart;
            seekOnStart = 0;
            setState(CURRENT_STATE_PLAYING);
            if (callBack != null) callBack.onPrepared(mUrl, mTitle, this);
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            pausedAt = getCurrentPositionWhenPlaying();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * The seek argument is ignored here: resuming always continues from the paused position.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            startedAt = SystemClock.uptimeMillis() - pausedAt;
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Only the state is reset here, unlike GSYVideoPlayer, whose release frees the media player.
     */
    public void release() {
        setState(CURRENT_STATE_NORMAL);
    }

    /** The position in ms: the clock while playing, the paused position while paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        // Unlike GSYVideoPlayer, the position comes from the clock rather than from a decoder, so
        // it keeps growing past the video's end; after setSeekOnStart(5000), it reads about 6000
        // one second after playing starts.
        if (mCurrentState == CURRENT_STATE_PLAYING) return (int) (SystemClock.uptimeMillis() - startedAt);
        return mCurrentState == CURRENT_STATE_PAUSE ? (int) pausedAt : 0;
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void setState(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view);
        }
    }

    /** Start button: plays (after the mobile-network tip when one is asked for), pauses a playing video, resumes a paused one. */
    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (callBack != null) callBack.onClickStop(mUrl, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (needShowWifiTip && !isWifi()) {
            showWifiDialog();
        } else {
            if (callBack != null) callBack.onClickStartIcon(mUrl, mTitle, this);
            startPlayLogic();
        }
    }

    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Unlike StandardGSYVideoPlayer, which asks in a dialog before playing on a mobile network,
     * this stub plays at once.
     */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    protected void changeUiToNormal() {
        setTextAndProgress(0, true);
    }

    protected void changeUiToCompleteShow() {
    }

    protected void setTextAndProgress(int secProgress, boolean forceChange) {
        if (mProgressBar != null && getDuration() > 0) {
            mProgressBar.setProgress(getCurrentPositionWhenPlaying() * 100 / getDuration());
        }
    }

    protected void onClickUiToggle() {
    }

    protected void touchDoubleUp() {
        clickStartIcon();
    }

    protected void dismissProgressDialog() {
    }

    protected void dismissVolumeDialog() {
    }

    protected void dismissBrightnessDialog() {
    }

    /** Back from fullscreen to the normal view. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        mIfCurrentIsFullscreen = false;
    }

    /**
     * Unlike GSYVideoPlayer, which builds a second player in the window's decor view and returns
     * it, this stub only sets the flag and returns itself; the actionBar and statusBar arguments
     * are ignored.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** Leaves fullscreen and tells the callback. */
    public void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen) return;
        resolveNormalVideoShow(null, this, this);
        if (callBack != null) callBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setSeekRatio(float seekRatio) {
    }

    public void setMapHeadData(Map<String, String> mapHeadData) {
    }

    /**
     * Of the callback's events, only onPrepared, onClickStartIcon, onClickStop and
     * onQuitFullscreen are sent here; onAutoComplete never fires, unlike GSYVideoPlayer, which
     * sends it when a video ends.
     */
    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    /** There is no lock button here: the listener is never called. */
    public void setLockClickListener(LockClickListener lockClickListener) {
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }
}
