/*
 * Wraps a PolyvVideoView with title, marquee and full-screen overlays and turns its callbacks into
 * a play state. setVidAndToken loads a video and clears the prepared and start flags; start() only
 * records the request until the prepared callback seeks to the resume position and then either
 * reports playing or pauses the video again. changeState notifies the listener and starts or stops
 * the progress runnable on the main-thread handler. Completion reports a last position and paused,
 * restarting from zero when loop is set, and onDestroy clears the handler and releases the video
 * view.
 */
package com.quavonex.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * A PolyV video view with a title, a marquee line and a full-screen button. It loads a vid without
 * starting it, reports the play state (3 playing, 4 paused) and the position once a second while
 * playing.
 */
public class PolyvPlayerView extends FrameLayout {
    /**
     * Values reported to OnPlayStateChangeListener and kept in playerState, which stays 0 until
     * the first change.
     */
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    private static final int PROGRESS_MS = 1000;

    private final PolyvVideoView videoView;
    private final TextView titleView;
    private final TextView marqueeView;
    /**
     * Main-looper handler carrying the progress ticks and the deferred prepare decision, so they
     * run on the UI thread and onDestroy can drop them all at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in the prepared callback and cleared by setVidAndToken and onDestroy; start() touches
     * the video only while it is true.
     */
    private boolean prepared;
    private boolean startRequested;
    private boolean autoContinue = true;
    private boolean loop;
    private boolean fullScreen;
    private String vid;
    private int resumePosition;
    private int playerState;
    private Runnable onPreparedListener;
    private Runnable onCompletionListener;
    private OnDurationChangeListener onDurationChangeListener;
    private OnPlayStateChangeListener onPlayStateChangeListener;
    private OnFullScreenChangeListener onFullScreenChangeListener;

    /**
     * Reports the position, then reposts itself only while the video plays, so the chain stops on
     * its own once playback ends or pauses.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (onDurationChangeListener != null) {
                onDurationChangeListener.onChange(videoView.getCurrentPosition());
            }
            if (videoView.isPlaying()) {
                handler.postDelayed(this, PROGRESS_MS);
            }
        }
    };

    public PolyvPlayerView(Context context) {
        this(context, null);
    }

    public PolyvPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new PolyvVideoView(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the video fills the frame and each later
        // child draws over it.
        addView(videoView, new LayoutParams(-1, -1));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        marqueeView = new TextView(context);
        addView(marqueeView, new LayoutParams(-2, -2, Gravity.CENTER));
        ImageView fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullScreenButton.setOnClickListener(v -> setFullScreen(!fullScreen));
        addView(fullScreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        videoView.setOnPreparedListener(() -> {
            prepared = true;
            videoView.seekTo(resumePosition);
            if (onPreparedListener != null) {
                onPreparedListener.run();
            }
            // The video view starts itself once prepared; a vid only loaded is paused again.
            handler.post(() -> {
                // startRequested is read when the posted task runs, after the listener has
                // returned, so a start() or pause() made inside that listener still decides the
                // outcome.
                if (startRequested) {
                    changeState(STATE_PLAYING);
                } else {
                    videoView.pause();
                }
            });
        });
        videoView.setOnCompletionListener(() -> {
            // Drops the pending tick and reports immediately so the listener sees the end position
            // before PAUSED.
            handler.removeCallbacks(progress);
            progress.run();
            changeState(STATE_PAUSED);
            if (onCompletionListener != null) {
                onCompletionListener.run();
            }
            // With loop set, listeners get PAUSED and then PLAYING from start(), since prepared is
            // still true.
            if (loop) {
                videoView.seekTo(0);
                start();
            }
        });
    }

    /** Loads the video; it plays after start(). */
    public void setVidAndToken(String vid, String token) {
        // Example: reloading vid "a" at position 42000 gives resumePosition 42000; loading "b", or
        // "a" with autoContinue off, gives 0, as does the first call against a null field. vid
        // must not be null.
        resumePosition = autoContinue && vid.equals(this.vid) ? videoView.getCurrentPosition() : 0;
        this.vid = vid;
        // Clearing both flags makes start() wait for this video's prepared callback, and that
        // callback pauses again unless start() comes first.
        prepared = false;
        startRequested = false;
        handler.removeCallbacks(progress);
        videoView.setVid(vid, 0, false);
    }

    public void start() {
        startRequested = true;
        if (!prepared) {
            return;
        }
        videoView.start();
        changeState(STATE_PLAYING);
    }

    public void pause() {
        // Cleared even when nothing plays, so a preparation still pending ends paused; the state
        // changes only if the video was playing.
        startRequested = false;
        if (videoView.isPlaying()) {
            videoView.pause();
            changeState(STATE_PAUSED);
        }
    }

    public void seekTo(int position) {
        videoView.seekTo(position);
        progress.run();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public int getDuration() {
        return videoView.getDuration();
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getPlayerState() {
        return playerState;
    }

    /** Whether a video played before resumes where it stopped. */
    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void hideTitle() {
        titleView.setVisibility(GONE);
    }

    public void setMarqueeView(String text) {
        marqueeView.setText(text);
    }

    /** Back leaves full screen and is consumed (false); otherwise the key is the caller's (true). */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && fullScreen) {
            setFullScreen(false);
            return false;
        }
        return true;
    }

    public void onDestroy() {
        // null removes every queued tick and prepare decision; clearing prepared keeps a later
        // start() from calling the released video view.
        handler.removeCallbacksAndMessages(null);
        videoView.release();
        prepared = false;
    }

    /**
     * Records the flag and tells the listener only; any layout change for full screen is the
     * listener's job. Both the overlay button and Back come through here.
     */
    private void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (onFullScreenChangeListener != null) {
            onFullScreenChangeListener.onChange(fullScreen);
        }
    }

    private void changeState(int state) {
        playerState = state;
        if (state == STATE_PLAYING) {
            // Removing before posting keeps repeated PLAYING changes from queuing a second chain;
            // the first report comes PROGRESS_MS after the change.
            handler.removeCallbacks(progress);
            handler.postDelayed(progress, PROGRESS_MS);
        } else {
            handler.removeCallbacks(progress);
        }
        if (onPlayStateChangeListener != null) {
            onPlayStateChangeListener.onChange(state);
        }
    }

    public void setOnPreparedListener(Runnable l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(Runnable l) {
        onCompletionListener = l;
    }

    public void setOnDurationChangeListener(OnDurationChangeListener l) {
        onDurationChangeListener = l;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener l) {
        onPlayStateChangeListener = l;
    }

    public void setOnFullScreenChangeListener(OnFullScreenChangeListener l) {
        onFullScreenChangeListener = l;
    }

    public interface OnDurationChangeListener {
        void onChange(int position);
    }

    public interface OnPlayStateChangeListener {
        void onChange(int state);
    }

    public interface OnFullScreenChangeListener {
        void onChange(boolean isFullScreen);
    }
}
