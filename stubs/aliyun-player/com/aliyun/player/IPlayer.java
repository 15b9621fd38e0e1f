// Stand-in for Aliyun Player SDK: the player interface and its listener types.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public interface IPlayer {

    void setDataSource(VidSts source);

    void setDataSource(UrlSource source);

    void setCacheConfig(CacheConfig config);

    void setAutoPlay(boolean autoPlay);

    void setLoop(boolean loop);

    boolean isLoop();

    void prepare();

    void start();

    void pause();

    void stop();

    void seekTo(long position, SeekMode mode);

    void release();

    long getDuration();

    void setOnPreparedListener(OnPreparedListener l);

    void setOnCompletionListener(OnCompletionListener l);

    void setOnErrorListener(OnErrorListener l);

    void setOnInfoListener(OnInfoListener l);

    void setOnStateChangedListener(OnStateChangedListener l);

    void setOnLoadingStatusListener(OnLoadingStatusListener l);

    void setOnRenderingStartListener(OnRenderingStartListener l);

    enum SeekMode {
        Accurate,
        Inaccurate
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    /** States: 0 idle, 1 initialized, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completed, 7 error. */
    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }
}
