/*
 * Plays back a recorded lesson by running the RTC recording through LivePlayerService alongside a
 * whiteboard replay driven by WhiteBoardVM, with RtcAndWBTimeSync keeping the two in step.
 * playLesson marks the lesson as focused, switches the whiteboard into replay mode and queries the
 * conference's playback URL. When the URL is valid, it gives the sync helper two actions: a
 * loading action that starts the player, and a play action that shows the video and resumes
 * playback. Valid UTC times from the player feed the sync helper, and a jump larger than
 * UTC_UPDATE_MINI_INTERNAL starts a direct resync with the whiteboard; seeks start the sync again.
 * stopLesson reverses the scene and releases player and whiteboard state, and destroy detaches
 * listeners and clears the weak references.
 */
package com.aliyun.roompaas.classroom.lib.delegate.lesson;

import android.app.Activity;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.dingpaas.rtc.ConfInfoModel;
import com.aliyun.player.IPlayer;
import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.Check;
import com.aliyun.roompaas.base.util.ThreadUtil;
import com.aliyun.roompaas.base.util.TimeFormat;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.classroom.R;
import com.aliyun.roompaas.classroom.lib.delegate.replay.IReplay;
import com.aliyun.roompaas.classroom.lib.delegate.replay.ReplayDelegate;
import com.aliyun.roompaas.classroom.lib.delegate.replay.RtcAndWBTimeSync;
import com.aliyun.roompaas.classroom.lib.delegate.whiteboard.WhiteBoardDelegate;
import com.aliyun.roompaas.classroom.lib.helper.RtcPlayerHelper;
import com.aliyun.roompaas.classroom.lib.model.LessonVO;
import com.aliyun.roompaas.classroom.lib.simple.SimpleProgressSeekListener;
import com.aliyun.roompaas.classroom.lib.viewmodel.WhiteBoardVM;
import com.aliyun.roompaas.live.exposable.LivePlayerService;
import com.aliyun.roompaas.live.exposable.LiveService;
import com.aliyun.roompaas.player.LivePlayerManager;
import com.aliyun.roompaas.rtc.exposable.RtcService;
import com.aliyun.roompaas.uibase.util.AnimUtil;
import com.aliyun.roompaas.uibase.util.ViewUtil;
import com.aliyun.roompaas.uibase.view.ControlView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class LessonDelegate implements IDestroyable, IPlayer.OnPreparedListener {

    public static final String TAG = "LessonArranger";
    /**
     * Compared with the difference between two consecutive UTC values from the player, in that
     * time's units.
     */
    private static final long UTC_UPDATE_MINI_INTERNAL = 1000L; // utc 更新的最小间隔值

    private final Reference<RtcService> rtcServiceRef;
    private final Reference<LiveService> liveServiceRef;
    private final Reference<LivePlayerService> livePlayerServiceRef;
    private final Reference<WhiteBoardVM> whiteBoardVMRef;
    private final Reference<WhiteBoardDelegate> whiteBoardOperatorRef;
    /**
     * These views are looked up once by id in the activity's layout and reused for every playback.
     */
    private final ViewGroup rtcReplayContainer;
    private final View rtcReplayCurtain;
    private final ControlView lessonPlayController;
    private final View loadingCurtain;

    /**
     * Shares the player-service and whiteboard references with this delegate, so clearing them in
     * destroy affects it too.
     */
    private final RtcAndWBTimeSync rtcAndWBTimeSync;

    /**
     * Lesson id of the playback in progress, or empty when none; async results compare against it
     * so that a response for an earlier request is ignored.
     */
    private String focusingLesson;
    /**
     * The URL currently playing, kept so stopLesson can pass it to the player helper.
     */
    private String focusingPlayBackUrl;
    /**
     * Last valid UTC time from the player; 0 means none yet, so the first report after a reset
     * never triggers a resync.
     */
    private long lastUpdatedUtcTime;

    /**
     * Created on the first playLesson and reused for later lessons.
     */
    private IReplay replayDelegate;

    public LessonDelegate(Activity activity, RtcService rtcService, LiveService liveService,
                          WhiteBoardVM whiteboardVM, WhiteBoardDelegate whiteboardDelegate) {
        rtcServiceRef = new WeakReference<>(rtcService);
        liveServiceRef = new WeakReference<>(liveService);
        // The player service is fetched eagerly, so liveService must be non-null here.
        LivePlayerService livePlayerService = liveService.getPlayerService();
        livePlayerServiceRef = new WeakReference<>((livePlayerService));
        whiteBoardVMRef = new WeakReference<>(whiteboardVM);
        whiteBoardOperatorRef = new WeakReference<>(whiteboardDelegate);
        rtcReplayContainer = activity.findViewById(R.id.rtcReplayContainer);
        rtcReplayCurtain = activity.findViewById(R.id.rtcReplayCurtain);
        lessonPlayController = activity.findViewById(R.id.lessonPlayController);
        loadingCurtain = activity.findViewById(R.id.loadingCurtain);

        rtcAndWBTimeSync = new RtcAndWBTimeSync(livePlayerServiceRef, whiteBoardVMRef);
    }

    /**
     * 进入回放
     *
     * @param lessonVO 课程信息
     */
    public void playLesson(final LessonVO lessonVO) {
        final RtcService rtcService = Utils.getRef(rtcServiceRef);
        final WhiteBoardVM whiteBoardVM = Utils.getRef(whiteBoardVMRef);
        final WhiteBoardDelegate whiteBoardOperator = Utils.getRef(whiteBoardOperatorRef);
        final LiveService liveService = Utils.getRef(liveServiceRef);
        // If any of the four has been collected, nothing changes, not even the focused lesson.
        if (rtcService == null || whiteBoardOperator == null || whiteBoardVM == null || liveService == null) {
            Logger.i(TAG, "playLesson end: reference released");
            return;
        }

        // Set before the async query, so playing A and then B makes A's late result find B focused
        // and return.
        focusingLesson = lessonVO.lessonId;
        resetStatus();
        AnimUtil.animIn(loadingCurtain);

        // 销毁已加载的白板课程
        whiteBoardOperator.closeWhiteBoard();
        // 进入回放模式
        whiteBoardVM.startReplay(lessonVO.recordId);

        // The replay controller is wired only the first time; later lessons reuse the same
        // listeners.
        initReplayDelegateByLazy(liveService);

        rtcService.queryRtcDetail(lessonVO.conferenceId, new Callback<ConfInfoModel>() {
            @Override
            public void onSuccess(ConfInfoModel confInfoModel) {
                Logger.i(TAG, "onSuccess: " + confInfoModel);
                if (!TextUtils.equals(lessonVO.lessonId, focusingLesson)) {
                    Logger.i(TAG, "onSuccess: end: lesson no longer focused");
                    return;
                }
                // A null model, an empty or non-http URL, or a collected player all lead to
                // stopLesson through negativePlayLessonRequest.
                final String playBackUrl = confInfoModel != null ? confInfoModel.playbackUrl : "";
                final LivePlayerService livePlayerService = Utils.getRef(livePlayerServiceRef);
                if (TextUtils.isEmpty(playBackUrl) || !Check.isHttpUrl(playBackUrl)
                        || livePlayerService == null) {
                    Logger.i(TAG, "onSuccess: end: invalid param: playBackUrl=" + playBackUrl
                            + ", livePlayerService=" + livePlayerService);
                    negativePlayLessonRequest();
                    return;
                }

                Logger.i(TAG, "onSuccess: playBackUrl=" + playBackUrl);
                focusingPlayBackUrl = playBackUrl;

                ViewUtil.setVisible(rtcReplayContainer);

                // Replaces any earlier UTC listener, so only the current lesson's times are used.
                livePlayerService.setUtcTimeListener(new LivePlayerManager.UtcTimeListener() {
                    @Override
                    public void onUtcTime(long utcTime) {
                        Logger.i(TAG, "onUtcTime: " + utcTime);

                        // utc 校验
                        if (!TimeFormat.isUtcTimeValid(utcTime)) {
                            Logger.i(TAG, "onUtcTime: invalid time:" + utcTime);
                            return;
                        }

                        // Every valid time reaches the sync helper, whether or not a resync
                        // follows.
                        rtcAndWBTimeSync.onUtcTime(utcTime);

                        // utc 跳变超过最小间隔时重新同步
                        if (lastUpdatedUtcTime > 0
                                && Math.abs(utcTime - lastUpdatedUtcTime) > UTC_UPDATE_MINI_INTERNAL) {
                            // Example: with a last time of 5000 and a new one of 7000, the gap of
                            // 2000 exceeds 1000 and sync restarts from 7000; a move from 5000 to
                            // 5800 does not.
                            generalSyncProcessWithRtcPlayResume(utcTime);
                        }

                        // Updated after the check, so each report is compared with the one just
                        // before it.
                        lastUpdatedUtcTime = utcTime;
                    }
                });

                // The player is started inside the loading action, and its SurfaceView is placed
                // in rtcReplayContainer, where stopLesson later finds it and removes it.
                generalSyncProcessWithRtcPlayResume(new Runnable() {
                    @Override
                    public void run() {
                        SurfaceView surfaceView = livePlayerService.playUrl(playBackUrl);
                        ViewUtil.addChildMatchParentSafely(rtcReplayContainer, 0, surfaceView);
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                Logger.i(TAG, "onError: " + errorMessage);
                // Errors for a lesson that is no longer focused are ignored so they do not stop
                // the newer playback.
                if (!TextUtils.equals(lessonVO.lessonId, focusingLesson)) {
                    return;
                }
                negativePlayLessonRequest();
            }
        });
    }

    private void negativePlayLessonRequest() {
        stopLesson();
    }

    /**
     * 结束课程
     */
    public void stopLesson() {
        // With no focused lesson this returns at once, so repeated calls do nothing.
        if (TextUtils.isEmpty(focusingLesson)) {
            return;
        }
        // Cleared first so that pending query callbacks for this lesson see it is no longer
        // focused.
        focusingLesson = "";
        String playBackUrl = focusingPlayBackUrl;
        resetStatus();

        // The scene is switched to stopped even if the references below have been collected.
        switchSceneToStopped();

        WhiteBoardVM whiteBoardVM = Utils.getRef(whiteBoardVMRef);
        WhiteBoardDelegate whiteBoardOperator = Utils.getRef(whiteBoardOperatorRef);
        LivePlayerService livePlayerService = Utils.getRef(livePlayerServiceRef);
        if (whiteBoardVM == null || whiteBoardOperator == null || livePlayerService == null) {
            Logger.i(TAG, "stopLesson: end: invalid param");
            return;
        }

        whiteBoardOperator.closeWhiteBoard();
        whiteBoardVM.refreshToExitReplayMode();

        // The URL was saved before resetStatus cleared it, so the helper receives the playing URL.
        RtcPlayerHelper.stopPlayerIfNecessary(playBackUrl, livePlayerService);
        ViewUtil.removeSelfSafely(ViewUtil.findFirstSurfaceViewAtLevel0(rtcReplayContainer));
    }

    /**
     * This object becomes the prepared listener, and seek and play-state changes are routed to the
     * listeners built below.
     */
    private void initReplayDelegateByLazy(LiveService liveService) {
        if (replayDelegate == null) {
            ReplayDelegate delegate = new ReplayDelegate(lessonPlayController, liveService);
            replayDelegate = delegate;
            delegate.setControlViewListener();
            delegate.setSeekListener(assembleSeekListener());
            delegate.setOnPreparedListener(this);
            delegate.setPlayStatusChangeListener(assemblePlayStatusChangeListener());
        }
    }

    /**
     * 重置所有状态
     */
    private void resetStatus() {
        lastUpdatedUtcTime = 0;
        focusingPlayBackUrl = "";
    }

    /**
     * A new Runnable is built for each sync; whatever thread the helper runs it on, the scene
     * switch and resume happen on the UI thread.
     */
    private Runnable rtcStartToPlayAction() {
        return new Runnable() {
            @Override
            public void run() {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.i(TAG, "schedulePlayTask");
                        switchSceneToPlaying();

                        RtcPlayerHelper.unMuteAndResumePlay(livePlayerServiceRef);

                        // 立即刷新播放状态, 不等待控件同步
                        if (replayDelegate != null) {
                            replayDelegate.setPlaying(true);
                        }
                    }
                });
            }
        };
    }

    private void switchSceneToPlaying() {
        AnimUtil.animIn(rtcReplayContainer);
        AnimUtil.animOut(View.GONE, loadingCurtain, rtcReplayCurtain);
        updatePlayControllerIfNecessary();
    }

    private void switchSceneToStopped() {
        AnimUtil.animOut(View.GONE, loadingCurtain, rtcReplayCurtain, rtcReplayContainer);
        AnimUtil.animBottomDown(lessonPlayController);
    }

    /**
     * The controller is shown only once per visibility: it is skipped while already visible, and
     * also while the duration is not positive. For example, a duration of 0 leaves it hidden until
     * a later play action calls this again.
     */
    private void updatePlayControllerIfNecessary() {
        LivePlayerService livePlayerService = Utils.getRef(livePlayerServiceRef);
        if (ViewUtil.isVisible(lessonPlayController) || livePlayerService == null) {
            return;
        }

        long duration = livePlayerService.getDuration();
        if (duration > 0) {
            Logger.i(TAG, "updatePlayControllerIfNecessary: duration=" + duration);
            lessonPlayController.setDuration(duration);
            ViewUtil.setVisible(lessonPlayController);
            AnimUtil.animBottomUp(lessonPlayController);
        }
    }

    @Override
    public void onPrepared() {
        Logger.i(TAG, "onPrepared: ");
    }

    @Override
    public void destroy() {
        // The seek and prepared listeners are detached before the references are cleared and the
        // replay delegate and sync helper are destroyed.
        if (replayDelegate != null) {
            replayDelegate.setSeekListener(null);
            replayDelegate.setOnPreparedListener(null);
        }
        Utils.clear(rtcServiceRef, liveServiceRef, livePlayerServiceRef, whiteBoardVMRef, whiteBoardOperatorRef);
        Utils.destroy(replayDelegate, rtcAndWBTimeSync);
    }


    /**
     * After a seek the player jumps to progress, then the whole sync runs again with the loading
     * curtain shown.
     */
    private ControlView.OnSeekListener assembleSeekListener() {
        return new SimpleProgressSeekListener() {

            @Override
            public void onSeekEnd(int progress) {
                final LivePlayerService livePlayerService = Utils.getRef(livePlayerServiceRef);
                RtcPlayerHelper.seekTo(livePlayerService, progress);
                generalSyncProcess(livePlayerService);
            }
        };
    }

    /**
     * Play-state changes from the control view are applied here only to the whiteboard replay,
     * pausing or restarting it.
     */
    private ControlView.PlayStatusChange assemblePlayStatusChangeListener() {
        return new ControlView.PlayStatusChange() {
            @Override
            public void onPause() {
                WhiteBoardVM whiteBoardVM = Utils.getRef(whiteBoardVMRef);
                if (whiteBoardVM != null) {
                    whiteBoardVM.pause();
                }
            }

            @Override
            public void onResume() {
                WhiteBoardVM whiteBoardVM = Utils.getRef(whiteBoardVMRef);
                if (whiteBoardVM != null) {
                    whiteBoardVM.start();
                }
            }
        };
    }

    /**
     * 执行通用同步过程
     */
    private void generalSyncProcess(final LivePlayerService livePlayerService) {
        // The loading action shows the curtain and resumes the player, and the same play action as
        // the first start then finishes the sync.
        generalSyncProcessWithRtcPlayResume(new Runnable() {
            @Override
            public void run() {
                // 显示加载罩
                AnimUtil.animIn(loadingCurtain);
                if (livePlayerService != null) {
                    RtcPlayerHelper.resume(livePlayerService);
                }
            }
        });
    }

    /**
     * Overload used for the first start and for seeks: sync begins with the given loading action.
     */
    private void generalSyncProcessWithRtcPlayResume(final Runnable startLoadingAction) {
        rtcAndWBTimeSync.startSyncProcess(startLoadingAction, rtcStartToPlayAction());
    }

    /**
     * Overload used on a UTC jump: sync starts directly from the whiteboard at that time, with no
     * separate loading action.
     */
    private void generalSyncProcessWithRtcPlayResume(final long startedUtcTime) {
        rtcAndWBTimeSync.startSyncProcessDirectlyWithWhiteBoard(startedUtcTime, rtcStartToPlayAction());
    }

}
