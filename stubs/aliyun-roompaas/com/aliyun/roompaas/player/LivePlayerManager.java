// Stand-in for Aliyun RoomPaaS SDK: drives the player for a room and reports to the live handlers.
package com.aliyun.roompaas.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.roompaas.base.EventHandlerManager;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.live.exposable.LiveEventHandler;
import com.aliyun.roompaas.live.exposable.LivePlayerService;

public class LivePlayerManager implements LivePlayerService {

    /** Gets the wall-clock time of the frame being played, for syncing other content to it. */
    public interface UtcTimeListener {
        void onUtcTime(long utcTime);
    }

    /** Hands an event to every live handler. */
    public interface Dispatcher {
        void dispatch(EventHandlerManager.Consumer<LiveEventHandler> consumer);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final Dispatcher dispatcher;
    private AliPlayer player;
    private UtcTimeListener utcTimeListener;
    private long startUtc;

    public LivePlayerManager(Context context, Dispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }

    @Override
    public void tryPlay(Callback<View> callback) {
        handler.post(() -> callback.onError("直播未开始"));
    }

    @Override
    public SurfaceView playUrl(String url) {
        stopPlay();
        player = AliPlayerFactory.createAliPlayer(context);
        player.setAutoPlay(true);
        player.setOnPreparedListener(() -> dispatcher.dispatch(LiveEventHandler::onPrepared));
        player.setOnRenderingStartListener(() -> {
            startUtc = System.currentTimeMillis();
            dispatcher.dispatch(LiveEventHandler::onRenderStart);
        });
        player.setOnErrorListener(info -> dispatcher.dispatch(h -> h.onPlayerError(info)));
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                dispatcher.dispatch(LiveEventHandler::onLoadingBegin);
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
            }

            @Override
            public void onLoadingEnd() {
                dispatcher.dispatch(LiveEventHandler::onLoadingEnd);
            }
        });
        player.setOnInfoListener(info -> {
            if (info.getCode() == InfoCode.CurrentPosition) {
                long position = info.getExtraValue();
                dispatcher.dispatch(h -> h.onPlayerCurrentPosition(position));
                if (utcTimeListener != null) {
                    utcTimeListener.onUtcTime(startUtc + position);
                }
            }
        });
        UrlSource source = new UrlSource();
        source.setUri(url);
        player.setDataSource(source);
        player.prepare();
        return new SurfaceView(context);
    }

    @Override
    public void pausePlay() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void resumePlay() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stopPlay() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position, IPlayer.SeekMode.Accurate);
        }
    }

    /** The stand-in player makes no sound, so there is nothing to mute. */
    @Override
    public void setMute(boolean mute) {
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    /** The stand-in player reports its position once a second whatever is asked. */
    @Override
    public void setPositionUpdateInterval(long intervalMs) {
    }

    @Override
    public void setUtcTimeListener(UtcTimeListener listener) {
        utcTimeListener = listener;
    }
}
