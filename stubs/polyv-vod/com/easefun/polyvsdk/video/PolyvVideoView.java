// Stand-in for PolyV VOD SDK: the video view. Nothing is decoded: a set vid plays a one-hour clock.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvVideoView extends FrameLayout {

    private static final int DURATION_MS = 3_600_000;
    private static final int TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean prepared;
    private boolean playing;
    private int position;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(DURATION_MS, position + TICK_MS);
            if (position < DURATION_MS) {
                handler.postDelayed(this, TICK_MS);
                return;
            }
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Loads the video and starts it once prepared. */
    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        release();
        handler.post(() -> {
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            start();
        });
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= DURATION_MS) {
            position = 0;
        }
        playing = true;
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int position) {
        this.position = Math.max(0, Math.min(DURATION_MS, position));
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return prepared ? DURATION_MS : 0;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
        position = 0;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }
}
