/*
 * Process-wide singleton that owns at most one floating view and moves it between activities'
 * content frames. show creates the view once, fills it with picUrl, title and time, and adds it to
 * the frame remembered by the last attach call. attachToActivity and attachToLayout move an
 * existing view into a new frame, or only remember the frame when no view exists yet. The frame is
 * held only weakly, so the manager does not keep it alive. dismiss removes the view on the main
 * thread and clears it, so the next show builds a new one.
 */
package com.teltator.home.ui.widget.floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;

import com.teltator.home.R;
import com.teltator.home.ui.widget.floatview.utils.AppContextHolder;

import java.lang.ref.WeakReference;

public class FloatViewManager {

    /**
     * Frame that receives the view; if null or cleared, createView builds the view but leaves it
     * detached.
     */
    private WeakReference<FrameLayout> parentRef;
    @LayoutRes
    private int layoutId = R.layout.view_float_qr;

    private FloatingMagnetView magnetView;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile FloatViewManager instance;
    private String picUrl;
    private String title;
    private String time;

    private FloatViewManager() {
        layoutParams = createDefaultLayoutParams();
    }

    public static FloatViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatViewManager.class) {
                if (instance == null) {
                    instance = new FloatViewManager();
                }
            }
        }
        return instance;
    }


    /**
     * Returns the activity's android.R.id.content frame, or null for a null activity or when the
     * lookup or cast throws.
     */
    private FrameLayout getContentFrame(Activity activity) {
        if (activity == null) {
            return null;
        }

        try {
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private FrameLayout getParentLayout() {
        if (parentRef == null) {
            return null;
        }
        return parentRef.get();
    }

    private void attachView(View view) {

        if (getParentLayout() == null) {
            return;
        }

        getParentLayout().addView(view);
    }

    private ViewGroup.LayoutParams createDefaultLayoutParams() {
        FrameLayout.LayoutParams params= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        return params;
    }

    /**
     * The lock and null check stop a second show from building another view while one exists. The
     * view is built on AppContextHolder's context, not an activity's.
     */
    private void createView() {
        synchronized (this) {
            if (magnetView != null) {
                return;
            }
            final EnFloatingView view = new EnFloatingView(AppContextHolder.get(), layoutId);
            this.magnetView = view;
            view.setLayoutParams(layoutParams);
            view.setPic(picUrl);
            view.setTitle(title);
            view.setTime(time);
            attachView(view);
        }
    }

    public FloatViewManager show() {
        createView();
        return this;
    }

    public FloatViewManager attachToActivity(Activity activity) {
        attachToLayout(getContentFrame(activity));
        return this;
    }

    /**
     * Attaching before show only stores the frame, even a null one, and show adds the view there
     * later; attaching after show moves the view.
     */
    public FloatViewManager attachToLayout(FrameLayout content) {
        if (content == null || magnetView == null) {
            this.parentRef = new WeakReference<>(content);
            return this;
        }

        // Returning here avoids addView on a view that already has this parent, which would throw
        // IllegalStateException.
        if (magnetView.getParent() == content) {
            return this;
        }

        // The view is removed only when its parent is the remembered frame; the addView below
        // needs it to have no parent.
        if (getParentLayout() != null && magnetView.getParent() == getParentLayout()) {
            getParentLayout().removeView(magnetView);
        }

        this.parentRef = new WeakReference<>(content);
        content.addView(magnetView);

        return this;
    }


    public FloatViewManager detachFromActivity(Activity activity) {
        detachFromLayout(getContentFrame(activity));
        return this;
    }

    /**
     * The remembered frame is forgotten only when it is this same frame. Detaching an older
     * activity after a newer one attached therefore keeps the newer frame.
     */
    public FloatViewManager detachFromLayout(FrameLayout layout) {

        if (magnetView != null && layout != null && ViewCompat.isAttachedToWindow(magnetView)) {
            layout.removeView(magnetView);
        }

        if (getParentLayout() == layout) {
            this.parentRef = null;
        }

        return this;
    }

    public FloatingMagnetView getMagnetView() {
        return magnetView;
    }

    public FloatViewManager dismiss() {
        // The removal is posted, so it runs later even on the main thread; until then
        // getMagnetView still returns the old view.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (magnetView == null) {
                    return;
                }

                if (ViewCompat.isAttachedToWindow(magnetView)) {
                    if (getParentLayout() != null) {
                        getParentLayout().removeView(magnetView);
                    }
                }

                magnetView = null;
            }
        });
        return this;
    }

}
