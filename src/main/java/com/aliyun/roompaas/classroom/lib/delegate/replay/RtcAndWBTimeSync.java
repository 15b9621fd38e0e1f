/*
 * Keeps whiteboard replay in step with RTC audio playback. A seek starts with startSyncProcess,
 * which mutes and pauses RTC, shortens the position timer and runs the caller's seek. The first
 * UTC time reported afterwards is stored as a marker, RTC is paused again and the whiteboard is
 * stepped to that time. Later reports are ignored while the marker is non-zero. On step success
 * the success action runs, then both sides resume; on failure the marker resets so the next report
 * retries. startSyncProcessDirectlyWithWhiteBoard skips the wait and steps straight to a given
 * time.
 */
package com.aliyun.roompaas.classroom.lib.delegate.replay;

import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.classroom.lib.helper.RtcPlayerHelper;
import com.aliyun.roompaas.classroom.lib.viewmodel.WhiteBoardVM;
import com.aliyun.roompaas.live.exposable.LivePlayerService;
import com.aliyun.roompaas.player.LivePlayerManager;

import java.lang.ref.Reference;

/**
 * @Description 回放时 rtc 音频和白板的时间同步模块
 * 参考 {@link LivePlayerManager.UtcTimeListener} 的用途
 */
public class RtcAndWBTimeSync implements LivePlayerManager.UtcTimeListener, IDestroyable {

    public static final String TAG = "RtcAndWBTimeSync";
    /**
     * 为 0 时处理 onUtcTime()，否则忽略
     */
    private long firstUtcTimeAfterSyncRequest;
    private Runnable syncSuccessAction;
    /**
     * Both references come from the caller; destroy clears them, after which every entry point
     * logs and returns.
     */
    private final Reference<LivePlayerService> livePlayerServiceRef;
    private final Reference<WhiteBoardVM> whiteBoardVMRef;

    public RtcAndWBTimeSync(Reference<LivePlayerService> livePlayerServiceRef, Reference<WhiteBoardVM> whiteBoardVMRef) {
        this.livePlayerServiceRef = livePlayerServiceRef;
        this.whiteBoardVMRef = whiteBoardVMRef;
    }

    /**
     * 触发当前 seek 的第一个动作
     * @param seekingAction 在 seek 前，监听 utc event 前的动作
     * @param syncSuccessAction 同步成功后执行的动作
     */
    public void startSyncProcess(Runnable seekingAction, Runnable syncSuccessAction) {
        LivePlayerService livePlayerService = Utils.getRef(livePlayerServiceRef);
        WhiteBoardVM whiteBoardVM = Utils.getRef(whiteBoardVMRef);
        if (livePlayerService == null || whiteBoardVM == null) {
            Logger.i(TAG, "startSyncProcess: end: invalid param");
            return;
        }

        // Resetting the marker makes the next onUtcTime report trigger a whiteboard step.
        firstUtcTimeAfterSyncRequest = 0;
        this.syncSuccessAction = syncSuccessAction;
        RtcPlayerHelper.mute(livePlayerService);
        RtcPlayerHelper.pause(livePlayerService);
        // The short interval lasts until a UTC time is handled, when the long interval is
        // restored.
        RtcPlayerHelper.updatePositionTimerInternalToShort(livePlayerService);
        if (seekingAction != null) {
            seekingAction.run();
        } else {
            // With no seek action, RTC resumes at once but stays muted until the whiteboard step
            // succeeds.
            RtcPlayerHelper.resume(livePlayerService);
        }
    }

    /**
     * 触发当前 seek 的第一个动作
     * @param utcTime
     */
    public void startSyncProcessDirectlyWithWhiteBoard(long utcTime, Runnable syncSuccessAction) {
        // The marker is not reset here; it is set to utcTime inside the step, so UTC reports
        // arriving meanwhile are ignored.
        this.syncSuccessAction = syncSuccessAction;
        pauseRtcAndSeekWBResumeUtilWBReady(utcTime);
    }

    @Override
    public void onUtcTime(long utcTime) {
        Logger.i(TAG, "onUtcTime: " + utcTime);
        // Any non-zero marker means a step is running or done for this sync; a reported utcTime of
        // 0 leaves the marker at 0, so the next report is handled as well.
        if (firstUtcTimeAfterSyncRequest != 0) {
            Logger.i(TAG, "onUtcTime: end: firstUtcTimeAfterSyncRequest =" + firstUtcTimeAfterSyncRequest);
            return;
        }
        pauseRtcAndSeekWBResumeUtilWBReady(utcTime);
    }

    /**
     * 同时 暂停rtc, 并发出 step timer 操作，等待白板准备好后，恢复两个端的播放
     * @param utcTime 白板需要跳转到的时间
     */
    private void pauseRtcAndSeekWBResumeUtilWBReady(long utcTime) {
        final LivePlayerService livePlayerService = Utils.getRef(livePlayerServiceRef);
        final WhiteBoardVM whiteBoardVM = Utils.getRef(whiteBoardVMRef);
        if (livePlayerService == null || whiteBoardVM == null) {
            Logger.i(TAG, "onUtcTime: end: invalid param");
            return;
        }

        // 对于确定白板需要seek，rtc需要停止播放
        firstUtcTimeAfterSyncRequest = utcTime;
        // RTC is silenced and held while the whiteboard seeks, and the long timer interval
        // replaces the short one set at sync start.
        RtcPlayerHelper.muteAndPausePlay(livePlayerService);
        RtcPlayerHelper.updatePositionTimerInternalToLong(livePlayerService);
        whiteBoardVM.stepTo(utcTime, new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.i(TAG, "stepTo onSuccess: " + aVoid);
                // Success action runs before playback resumes on both the whiteboard and RTC
                // sides; on error RTC resumes and the next UTC report retries the step.
                Utils.run(syncSuccessAction);
                whiteBoardVM.start();
                RtcPlayerHelper.unMuteAndResumePlay(livePlayerService);
            }

            @Override
            public void onError(String errorMsg) {
                Logger.i(TAG, "stepTo onError: " + errorMsg);
                // Clearing the marker reopens onUtcTime, so RTC resumes and the next reported time
                // retries the step.
                firstUtcTimeAfterSyncRequest = 0;
                RtcPlayerHelper.unMuteAndResumePlay(livePlayerService);
            }
        });
    }

    @Override
    public void destroy() {
        // Clears the marker and the pending success action along with both references, so a
        // callback arriving later finds nothing to run.
        firstUtcTimeAfterSyncRequest = 0;
        syncSuccessAction = null;
        Utils.clear(livePlayerServiceRef, whiteBoardVMRef);
    }
}
