package com.teltator.home.GSYVideoPlayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.teltator.home.R;
import com.teltator.home.ui.widget.CircleImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class EveryDayVideo extends StandardGSYVideoPlayer {
    public TextView totalTimeView;
    public TextView currentTimeView;
    public TextView titleView;
    public RelativeLayout topContainer,bottomContainer;
    public SeekBar progressSeekBar;
    public TextView currentTimeText,totalTimeText;
    public ImageView startIcon,lockIcon;
    public CircleImageView coverImage;

    public SeekBar secondarySeekBar;//二级缓冲进度
    private boolean isLinkScoll;
    public EveryDayVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EveryDayVideo(Context context) {
        super(context);
    }



    @Override
    protected void init(Context context) {
        super.init(context);
        // This runs on a later main-thread pass, after super.init has returned, and then overwrites
        // mGestureDetector. The application context keeps the detector from holding the view's own context.
        post(new Runnable() {
            @Override
            public void run() {
                mGestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        touchDoubleUp();
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // onClickUiToggle runs only when no seek, volume or brightness change is under way. The tap is passed to the
                        // superclass either way.
                        if (!mChangePosition&&!mChangeVolume&&!mBrightness) {
                            onClickUiToggle();
                        }
                        return super.onSingleTapConfirmed(e);
                    }
                });
            }
        });
        // Each view is looked up only while its field is null. A value assigned earlier is kept,
        // and repeat calls to init do not look it up again.
        if (topContainer == null){
            topContainer=findViewById(R.id.top_container);
        }
        if (totalTimeView == null){
            totalTimeView=findViewById(R.id.doule_total_time);
        }
        if (currentTimeView == null){
            currentTimeView = findViewById(R.id.doule_current_time);
        }
        if (titleView == null){
            titleView = findViewById(R.id.title);
        }
        if (bottomContainer == null){
            bottomContainer = findViewById(R.id.bottom_container);
        }
        if (progressSeekBar == null){
            progressSeekBar = findViewById(R.id.progress);
        }
        if (currentTimeText == null){
            currentTimeText = findViewById(R.id.mini_time);
        }
        if (totalTimeText == null){
            totalTimeText =findViewById(R.id.total_time);
        }
        if (startIcon == null){
            startIcon = findViewById(R.id.start);
        }
        if (coverImage == null){
            coverImage =findViewById(R.id.cover_img);
        }
         if (lockIcon == null){
            lockIcon = findViewById(R.id.lock_screen);
         }
         if (secondarySeekBar == null){
             secondarySeekBar = findViewById(R.id.secondProgress);
         }
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.video_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.video_shrink;
    }

    @Override
    public int getLayoutId() {
        if (mIfCurrentIsFullscreen) {
            return R.layout.every_video_layout_cover;
        }
        return R.layout.every_video_layout;
    }

    @Override
    protected void updateStartImage() {
            // Only state 2 shows the pause icon. States 7 and 6, and every other state, show
            // ic_resume. Nothing changes when mStartButton is not an ImageView.
            if (mIfCurrentIsFullscreen) {
                if (mStartButton instanceof ImageView) {
                    ImageView imageView = (ImageView) mStartButton;
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        imageView.setImageResource(R.drawable.ic_pause_white_24dp);
                    } else if (mCurrentState == CURRENT_STATE_ERROR) {
                        imageView.setImageResource(R.drawable.ic_resume);
                    } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                        imageView.setImageResource(R.drawable.ic_resume);
                    } else  {
                        imageView.setImageResource(R.drawable.ic_resume);
                    }
                }
            } else {
                super.updateStartImage();
            }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // This runs after super.changeUiToNormal(), so it follows whatever the superclass did.
        setTextAndProgress(0,true);

    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // Same order as changeUiToNormal: the superclass call first, then setTextAndProgress(0, true).
        setTextAndProgress(0,true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While linked scrolling is on and the player is not fullscreen, the parent is told not to intercept for
        // the rest of this gesture, so drags stay with the player. The event still goes to super
        // either way.
        if (isLinkScoll && !isIfCurrentIsFullscreen()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 连动列表
     */
    public void setLinkScroll(boolean isLinkScoll) {
        this.isLinkScoll = isLinkScoll;
    }

    /**
     * 播放器状态
     */
    public void setPlayState(int state) {
        if (secondarySeekBar!=null){
            secondarySeekBar.setProgress(100);
        }

    }

    private void onWifiTipConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The flag is cleared before playback resumes, whichever branch runs.
        setNeedShowWifiTip(false);
        // In state 5 the click on mStartButton is replayed. Any other state goes through startPlayLogic().
        if (getCurrentState() == CURRENT_STATE_PAUSE) {
            mStartButton.performClick();
        } else {
            startPlayLogic();
        }
    }

    private void onWifiTipCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        clearFullscreenLayout();
    }

    @Override
    protected void showWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm),
                (dialog, which) -> onWifiTipConfirm(dialog, which));
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel),
                (dialog, which) -> onWifiTipCancel(dialog, which));
        // Cancelling the dialog without pressing a button ends the same way as the negative
        // button: dismiss, then clearFullscreenLayout().
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                clearFullscreenLayout();
            }
        });
        builder.create().show();
    }

    @Override
    protected void resolveNormalVideoShow(View to, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {

        // This throws ClassCastException if the target player is not an EveryDayVideo. Its dialogs
        // are dismissed before super.resolveNormalVideoShow.
        EveryDayVideo player = (EveryDayVideo) gsyVideoPlayer;
        player.dismissProgressDialog();
        player.dismissVolumeDialog();
        player.dismissBrightnessDialog();
        super.resolveNormalVideoShow(to, vp, gsyVideoPlayer);
    }
}
