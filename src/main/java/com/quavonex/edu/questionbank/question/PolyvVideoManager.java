package com.quavonex.edu.questionbank.question;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavonex.player.PolyvPlayerView;

import java.lang.ref.WeakReference;

/**
 * Holds the PolyV player of the current question and its parent frame, both weakly, and reports
 * the player's full-screen changes, like VideoManager does for the Aliyun player.
 */
public class PolyvVideoManager {
    private static PolyvVideoManager instance;
    /**
     * Weak references let a destroyed page's player and frame be collected; the getters then
     * return null.
     */
    private WeakReference<PolyvPlayerView> weakReference;
    private WeakReference<ViewGroup> parentWeakReference;
    private int currentQuestionId = -1;
    private ScreenOrientationChangeListener listener;

    public static PolyvVideoManager getInstance() {
        if (instance == null) {
            instance = new PolyvVideoManager();
        }
        return instance;
    }

    public void setListener(ScreenOrientationChangeListener l) {
        listener = l;
    }

    public void clearListener() {
        listener = null;
    }

    public void setCurrentQuestionId(int questionId) {
        currentQuestionId = questionId;
    }

    public PolyvPlayerView getVideoView() {
        return weakReference == null ? null : weakReference.get();
    }

    public ViewGroup getParent() {
        return parentWeakReference == null ? null : parentWeakReference.get();
    }

    /**
     * Calls for a question other than the current one are ignored, as is the view already held.
     */
    public void setVideoView(int questionId, PolyvPlayerView video) {
        // setCurrentQuestionId must be called with the same id first, or the view is dropped here.
        if (currentQuestionId != questionId || video == getVideoView()) {
            return;
        }
        // The parent is remembered only when it is a FrameLayout. Otherwise the previous parent
        // reference is kept.
        if (video != null && video.getParent() instanceof FrameLayout) {
            parentWeakReference = new WeakReference<>((ViewGroup) video.getParent());
        }
        // A null video clears the held player but keeps the old parent reference.
        weakReference = new WeakReference<>(video);
        if (video != null) {
            // The listener is read on each change, so a later setListener still takes effect. With
            // none set, full-screen changes are dropped.
            video.setOnFullScreenChangeListener(isFullScreen -> {
                if (listener == null) return;
                if (isFullScreen) {
                    listener.landscapeScreen();
                } else {
                    listener.portraitScreen();
                }
            });
        }
    }
}
