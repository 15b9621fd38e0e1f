// Stand-in for Aliyun Player SDK: a player without decoder that runs a clock over the source.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

/**
 * Nothing is decoded: every source is taken as one minute long, prepare reports prepared, a
 * started player reports its position once a second and completion at the end.
 */
public class AliPlayer implements IPlayer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_COMPLETED = 6;
    public static final int STATE_ERROR = 7;

    static final long SOURCE_DURATION_MS = 60_000L;
    private static final long TICK_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String sourceKey;
    private CacheConfig cacheConfig;
    private boolean autoPlay;
    private boolean loop;
    private int state = STATE_IDLE;
    private long duration;
    private long position;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnStateChangedListener onStateChangedListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnRenderingStartListener onRenderingStartListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_STARTED) {
                return;
            }
            position = Math.min(duration, position + TICK_MS);
            reportPosition();
            if (position >= duration) {
                if (loop) {
                    position = 0;
                    handler.postDelayed(this, TICK_MS);
                } else {
                    setState(STATE_COMPLETED);
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion();
                    }
                }
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    AliPlayer(Context context) {
    }

    @Override
    public void setDataSource(VidSts source) {
        setSource(source == null ? null : source.getVid());
    }

    @Override
    public void setDataSource(UrlSource source) {
        setSource(source == null ? null : source.getUri());
    }

    private void setSource(String key) {
        handler.removeCallbacksAndMessages(null);
        sourceKey = key;
        position = 0;
        duration = 0;
        setState(STATE_INITIALIZED);
    }

    @Override
    public void setCacheConfig(CacheConfig config) {
        cacheConfig = config;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void prepare() {
        handler.removeCallbacksAndMessages(null);
        if (onLoadingStatusListener != null) {
            onLoadingStatusListener.onLoadingBegin();
        }
        handler.post(() -> {
            if (onLoadingStatusListener != null) {
                onLoadingStatusListener.onLoadingEnd();
            }
            if (TextUtils.isEmpty(sourceKey)) {
                setState(STATE_ERROR);
                if (onErrorListener != null) {
                    ErrorInfo info = new ErrorInfo();
                    info.setCode(ErrorCode.ERROR_UNKNOWN_ERROR);
                    info.setMsg("no data source");
                    onErrorListener.onError(info);
                }
                return;
            }
            duration = SOURCE_DURATION_MS;
            position = 0;
            setState(STATE_PREPARED);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (autoPlay) {
                start();
            }
        });
    }

    @Override
    public void start() {
        if (state == STATE_COMPLETED) {
            position = 0;
        } else if (state != STATE_PREPARED && state != STATE_PAUSED) {
            return;
        }
        boolean first = state == STATE_PREPARED;
        setState(STATE_STARTED);
        if (first && onRenderingStartListener != null) {
            onRenderingStartListener.onRenderingStart();
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void pause() {
        if (state == STATE_STARTED) {
            handler.removeCallbacks(tick);
            setState(STATE_PAUSED);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (state != STATE_IDLE) {
            position = 0;
            setState(STATE_STOPPED);
        }
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        if (duration <= 0) {
            return;
        }
        this.position = Math.max(0, Math.min(duration, position));
        reportPosition();
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onStateChangedListener = null;
        onLoadingStatusListener = null;
        onRenderingStartListener = null;
    }

    /** Nothing is drawn: the display is only taken. */
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * The surface is ignored and nothing renders onto it. The Aliyun player draws its video frames
     * onto the surface it is given.
     */
    public void setSurface(Surface surface) {
    }

    public void surfaceChanged() {
    }

    @Override
    public long getDuration() {
        return duration;
    }

    public int getPlayerState() {
        return state;
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    private void reportPosition() {
        if (onInfoListener != null) {
            InfoBean bean = new InfoBean();
            bean.setCode(InfoCode.CurrentPosition);
            bean.setExtraValue(position);
            onInfoListener.onInfo(bean);
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChangedListener = l;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }
}
