/*
 * Connects a replay ControlView to the live player. setControlViewListener registers a live event
 * handler that pushes render start, duration, buffered and current positions into the view. It
 * also routes the view's play/pause clicks and seek gestures to the player service. Each forwarded
 * event is then passed to optional external listeners, which are read at event time and so may be
 * set before or after wiring. The view and services are held weakly and re-read on every event.
 */
package com.aliyun.roompaas.classroom.lib.delegate.replay;

import com.aliyun.player.IPlayer;
import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.live.SampleLiveEventHandler;
import com.aliyun.roompaas.live.exposable.LivePlayerService;
import com.aliyun.roompaas.live.exposable.LiveService;
import com.aliyun.roompaas.uibase.view.ControlView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 回放缺省模式
 * - 展示控制条，包含播放、暂停、拖拽seek功能
 */
public class ReplayDelegate extends SampleLiveEventHandler implements IReplay, IDestroyable {

    public static final String TAG = "ReplayDelegate";

    private Reference<ControlView>        controlViewRef;
    private Reference<LiveService>        liveServiceRef;
    private Reference<LivePlayerService>  livePlayerServiceRef;

    // event listener
    private IPlayer.OnPreparedListener  onPreparedListener;
    private ControlView.OnSeekListener  seekListener;
    private ControlView.PlayStatusChange playStatusChangeListener;

    public ReplayDelegate(ControlView controlView, LiveService liveService) {
        controlViewRef = new WeakReference<>(controlView);
        liveServiceRef = new WeakReference<>(liveService);
        // The player service is looked up once at construction; a null live service leaves this
        // reference empty, and the player-dependent actions below are skipped.
        LivePlayerService livePlayerService = liveService != null ? liveService.getPlayerService() : null;
        livePlayerServiceRef = new WeakReference<>(livePlayerService);
    }

    @Override
    public void setControlViewListener() {
        // Nothing is wired if the view or service is already gone; each successful call registers
        // another event handler on the service.
        final ControlView controlView = Utils.getRef(controlViewRef);
        final LiveService liveService = Utils.getRef(liveServiceRef);
        if (controlView == null || liveService == null) {
            return;
        }
        // 回调到 controlView 监听
        liveService.addEventHandler(new SampleLiveEventHandler() {
            @Override
            public void onRenderStart() {
                // Handlers re-read the view through its weak reference at event time instead of
                // holding the local, so a collected or cleared view is skipped.
                ControlView view = getControlView();
                if (view != null) {
                    view.setPlayStatus(true);
                }
            }

            @Override
            public void onPrepared() {
                //准备回调
                LivePlayerService livePlayerService = getLivePlayerService();
                long duration;
                ControlView view = getControlView();
                if (livePlayerService != null && view != null) {
                    // Duration is copied into the view only when both player and view exist, but
                    // the external prepared listener is notified either way.
                    duration = livePlayerService.getDuration();
                    view.setDuration(duration);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }

            @Override
            public void onPlayerBufferedPosition(long bufferPosition) {
                ControlView view = getControlView();
                if (view != null) {
                    view.setBufferedProgress(bufferPosition);
                }
            }

            @Override
            public void onPlayerCurrentPosition(long currentPosition) {
                ControlView view = getControlView();
                if (view != null) {
                    view.setCurrentPosition(currentPosition);
                    view.updateProgress(currentPosition);
                }
            }
        });

        //设置状态变更监听
        controlView.setPlayStatusClickListener(new ControlView.PlayStatusChange() {
            //暂停
            @Override
            public void onPause() {
                // The player is paused before the external listener hears of it; with no player
                // service only the listener is told.
                LivePlayerService livePlayerService = getLivePlayerService();
                if (livePlayerService != null) {
                    livePlayerService.pausePlay();
                }

                if (playStatusChangeListener != null) {
                    playStatusChangeListener.onPause();
                }
            }

            //播放
            @Override
            public void onResume() {
                LivePlayerService livePlayerService = getLivePlayerService();
                if (livePlayerService != null) {
                    livePlayerService.resumePlay();
                }
                if (playStatusChangeListener != null) {
                    playStatusChangeListener.onResume();
                }
            }
        });

        // 设置进度条回调
        controlView.setOnSeekListener(new ControlView.OnSeekListener() {

            @Override
            public void onSeekStart(int progress) {
                Logger.i(TAG, "onSeekStart: " + progress);
                if (seekListener != null) {
                    seekListener.onSeekStart(progress);
                }
            }

            @Override
            public void onSeekEnd(int progress) {
                LivePlayerService livePlayerService = getLivePlayerService();
                if (livePlayerService != null) {
                    // Only the end of a drag seeks the player; seek start and progress changes are
                    // just logged and forwarded.
                    livePlayerService.seekTo(progress);
                    Logger.i(TAG, "onSeekEnd: " + progress);
                }

                if (seekListener != null) {
                    seekListener.onSeekEnd(progress);
                }

            }

            @Override
            public void onProgressChanged(int progress) {
                Logger.i(TAG, "onProgressChanged: " + progress);
                if (seekListener != null) {
                    seekListener.onProgressChanged(progress);
                }
            }
        });
    }

    private ControlView getControlView() {
        return Utils.getRef(controlViewRef);
    }

    private LivePlayerService getLivePlayerService() {
        return Utils.getRef(livePlayerServiceRef);
    }

    @Override
    public void destroy() {
        // Only the three references are cleared; the external listener fields keep their values.
        Utils.clear(controlViewRef, liveServiceRef, livePlayerServiceRef);
    }

    @Override
    public void setSeekListener(ControlView.OnSeekListener seekListener) {
        this.seekListener = seekListener;
    }

    @Override
    public void setOnPreparedListener(IPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    @Override
    public void setPlayStatusChangeListener(ControlView.PlayStatusChange playStatusChangeListener) {
        this.playStatusChangeListener = playStatusChangeListener;
    }

    @Override
    public void setPlaying(boolean playing) {
        // Changes only the view's play state and does not touch the player.
        ControlView controlView = Utils.getRef(controlViewRef);
        if (controlView != null) {
            controlView.setPlayStatus(playing);
        }

    }
}
