/*
 * Drives a classroom lesson recording from two buttons. It coordinates whiteboard recording, RTC
 * recording, a lesson start/end call and a final record-start API call. Starting runs whiteboard
 * and RTC recording side by side; RTC success chains into starting the lesson, and a two-count
 * latch waits for both whiteboard-record success and lesson-start success. Only then does the
 * status become RECORDING and ClassroomRecordApi receive the lesson and whiteboard record ids.
 * Stopping mirrors this with a second two-count latch fed by whiteboard-stop and RTC-stop success,
 * then ends the lesson. recordingStatus, the collected ids and both latches are shared by these
 * callbacks.
 */
package com.aliyun.roompaas.classroom.lib.delegate.record;

import android.app.Activity;
import android.view.View;

import com.alibaba.dingpaas.rtc.ConfInfoModel;
import com.alibaba.dingpaas.wb.StartWhiteboardRecordingRsp;
import com.aliyun.roompaas.base.BaseDestroy;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.ThreadUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.classroom.R;
import com.aliyun.roompaas.classroom.lib.api.ClassroomRecordApi;
import com.aliyun.roompaas.classroom.lib.delegate.lesson.LessonApiCaller;
import com.aliyun.roompaas.classroom.lib.view.FeatureButton;
import com.aliyun.roompaas.rtc.exposable.RtcService;
import com.aliyun.roompaas.uibase.util.ViewUtil;
import com.aliyun.roompaas.whiteboard.exposable.WhiteboardService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

/**
 * @Description 录屏模块功能，录屏操作者
 */
public class RecordOperator extends BaseDestroy implements IRecord {

    public static final String TAG = "RecordOperator";

    /**
     * States used by the start button: from NONE it starts the full process, from RECORDING it
     * pauses and from PAUSED it resumes; only a successful whiteboard stop returns it to NONE.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RecordStatus {
        int NONE = 0;
        int RECORDING = 1;
        int PAUSED = 2;
    }

    /**
     * Written from asynchronous service callbacks and read by the click handlers and by the icon
     * update, which shows a pause icon only for RECORDING.
     */
    @RecordStatus
    private int           recordingStatus    = RecordStatus.NONE;
    /**
     * 开始录制需要等待的key: 白板，startLesson
     */
    private CountDownLatch startRecordLatch  = new CountDownLatch(2);
    /**
     * 结束录制需要等待的key
     */
    private CountDownLatch stopRecordLatch   = new CountDownLatch(2);
    private View           recordGroup;

    private FeatureButton startRecording;

    private FeatureButton stopRecording;

    private String roomId;

    /**
     * Both services are held weakly; every click path returns without doing anything once either
     * referent is gone.
     */
    private WeakReference<WhiteboardService> whiteboardServiceRef;
    private WeakReference<RtcService>        rtcServiceRef;
    /**
     * Created per room here; its lesson id is read when ClassroomRecordApi.startRecording is
     * called, which happens only after startLesson has succeeded.
     */
    private final LessonApiCaller lessonApiCaller;

    /**
     * rtc会议ID
     */
    private String conferenceId;
    /**
     * 白板ID
     */
    private String whiteBoardId;
    /**
     * 白板录制ID
     */
    private String whiteBoardRecordId;

    public RecordOperator(String roomId,
                          WhiteboardService whiteboardService,
                          RtcService rtcService,
                          Activity activity) {
        this.roomId = roomId;
        whiteboardServiceRef = new WeakReference<>(whiteboardService);
        rtcServiceRef = new WeakReference<>(rtcService);
        lessonApiCaller = new LessonApiCaller(roomId);
        init(activity);
    }

    private void init(Activity activity) {
        // The activity layout must contain these three ids; the record group is made visible as
        // soon as the operator is built.
        recordGroup = activity.findViewById(R.id.recordGroup);
        startRecording = activity.findViewById(R.id.startRecording);
        stopRecording = activity.findViewById(R.id.stopRecording);
        ViewUtil.setVisible(recordGroup);
        ViewUtil.bindClickActionWithClickCheck(startRecording, new Runnable() {
            @Override
            public void run() {
                WhiteboardService whiteboardService = obtainWhiteBoardService();
                RtcService rtcService = obtainRtcService();
                if (whiteboardService == null || rtcService == null) {
                    return;
                }
                // Start, pause and resume share one button, so the current status alone picks the
                // action.
                if (recordingStatus == RecordStatus.NONE) {
                    startRecordProcess(whiteboardService, rtcService);
                } else if(recordingStatus == RecordStatus.RECORDING) {
                    pauseRecordProcess(whiteboardService, rtcService);
                } else if (recordingStatus == RecordStatus.PAUSED) {
                    resumeRecordProcess(whiteboardService, rtcService);
                }
            }
        });
        ViewUtil.bindClickActionWithClickCheck(stopRecording, new Runnable() {
            @Override
            public void run() {
                stopRecordIfNecessary();
            }
        });
    }

    private void stopRecordIfNecessary() {
        WhiteboardService whiteboardService = obtainWhiteBoardService();
        RtcService rtcService = obtainRtcService();
        if (whiteboardService == null || rtcService == null) {
            return;
        }
        // With status NONE there is nothing to stop, so the stop button is ignored.
        if (recordingStatus != RecordStatus.NONE) {
            stopRecordProcess(whiteboardService, rtcService);
        }
    }

    /**
     * 开始录课流程
     * @param whiteboardService
     * @param rtcService
     */
    private void startRecordProcess(final WhiteboardService whiteboardService, final RtcService rtcService) {
        // The latch is replaced before tryStartRecord binds to it, so the bound action waits for
        // this run's two count-downs; a latch already at zero from an earlier start would
        // otherwise release the action at once.
        resetStartRecordLatch();
        tryStartRecord();
        whiteboardService.startWhiteboardRecording(new Callback<StartWhiteboardRecordingRsp>() {
            @Override
            public void onSuccess(StartWhiteboardRecordingRsp startWhiteboardRecordingRsp) {
                Logger.i(TAG, "service.startWhiteboardRecording: onSuccess" + startWhiteboardRecordingRsp);
                // A null response leaves the record id null, and the anyEmpty check in
                // tryStartRecord then skips the final start call.
                whiteBoardRecordId = startWhiteboardRecordingRsp != null ? startWhiteboardRecordingRsp.recordId : null;
                // First of the two count-downs on the start latch; the second comes from a
                // successful startLesson.
                startRecordLatch.countDown();
            }

            @Override
            public void onError(String errorMsg) {
                Logger.i(TAG, "service.startWhiteboardRecording onError: " + errorMsg);
            }
        });
        rtcService.startRecord(new Callback() {
            @Override
            public void onSuccess(Object o) {
                // An RTC detail without a model gives an empty conference id, which startLesson's
                // anyEmpty check then examines before calling the lesson API.
                ConfInfoModel confInfoModel = rtcService.getRtcDetail();
                conferenceId = confInfoModel != null ? confInfoModel.confId : "";
                Logger.i(TAG, "rtcService.startRecord onSuccess: conferenceId=" + conferenceId + ", data=" + o);
                whiteBoardId = whiteboardService.getWhiteboardId();
                // The lesson is started only after RTC recording succeeds, so the start latch
                // depends on RTC success indirectly through this chain.
                startLesson(whiteBoardId, conferenceId);
            }

            @Override
            public void onError(String errorMsg) {
                Logger.i(TAG, "rtcService.startRecord onError: " + errorMsg);
            }
        });
    }

    private void startLesson(String whiteboardId, String conferenceId) {
        if (Utils.anyEmpty(whiteboardId, conferenceId)) {
            Logger.i(TAG, "startLesson end: anyEmpty");
            return;
        }
        // The stop latch is renewed each time a lesson is started, so a later stop waits for two
        // fresh count-downs.
        resetStopRecordLatch();
        lessonApiCaller.startLesson(roomId, "精品小班课", conferenceId, whiteboardId, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.i(TAG, "startLesson onSuccess: " + s);
                // Second count-down; if startLesson returns early or fails, the start latch only
                // ever reaches one count-down from this run.
                startRecordLatch.countDown();
            }

            @Override
            public void onError(String errorMsg) {
                Logger.i(TAG, "startLesson onError: " + errorMsg);
            }
        });
    }

    private void resetStartRecordLatch() {
        startRecordLatch = new CountDownLatch(2);
    }

    private void resetStopRecordLatch() {
        stopRecordLatch = new CountDownLatch(2);
    }

    public void tryStartRecord() {
        // 等待白板录制和开始上课都完成后，再开始录制
        ThreadUtil.bindActionWithLatchWithoutTimeOut(startRecordLatch, new Runnable() {
            @Override
            public void run() {
                // Guards the final call: whiteboard id, whiteboard record id and conference id
                // must all be present.
                if (Utils.anyEmpty(whiteBoardId, whiteBoardRecordId, conferenceId)) {
                    return;
                }
                // Until this point the status stays NONE, so the icon changes only after both
                // latch counts have arrived.
                recordingStatus = RecordStatus.RECORDING;
                updateControlIconStatus();
                ClassroomRecordApi.startRecording(roomId, lessonApiCaller.getLessonId(), whiteBoardRecordId, new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Logger.i(TAG, "ClassroomRecordApi.startRecording onSuccess: " + aBoolean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Logger.i(TAG, "ClassroomRecordApi.startRecording onError: " + errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 结束录课流程
     * @param whiteboardService
     * @param rtcService
     */
    private void stopRecordProcess(WhiteboardService whiteboardService, final RtcService rtcService) {
        // 等待白板和rtc都结束录制后，再结束课程
        ThreadUtil.bindActionWithLatch(stopRecordLatch, new Runnable() {
            @Override
            public void run() {
                // By now a successful whiteboard stop has set the status to NONE, so the icon
                // switches back to play; the start latch is renewed for a following start.
                lessonApiCaller.endLesson();
                updateControlIconStatus();
                resetStartRecordLatch();
            }
        });
        whiteboardService.stopWhiteboardRecording(new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.i(TAG, "stopWhiteboardRecording onSuccess: " + aVoid);
                // Status returns to NONE on whiteboard success alone, before RTC stop has
                // necessarily finished.
                recordingStatus = RecordStatus.NONE;
                stopRecordLatch.countDown();
            }

            @Override
            public void onError(String errorMsg) {
                Logger.i(TAG, "stopWhiteboardRecording onError: " + errorMsg);
            }
        });
        rtcService.stopRecord(new Callback() {
            @Override
            public void onSuccess(Object o) {
                Logger.i(TAG, "rtcService.stopRecord onSuccess: conferenceId=" + conferenceId + ", data=" + o);
                // RTC-stop success supplies the second count-down; with whiteboard success it
                // releases the end-of-lesson action.
                stopRecordLatch.countDown();
            }

            @Override
            public void onError(String errorMsg) {
                Logger.i(TAG, "rtcService.stopRecord onError: " + errorMsg);
            }
        });
    }

    /**
     * 重新开启录制流程
     * @param whiteboardService
     * @param rtcService
     */
    private void resumeRecordProcess(WhiteboardService whiteboardService, RtcService rtcService) {
        // Only the whiteboard recording is resumed; status and icon change only after the service
        // reports success.
        whiteboardService.resumeWhiteboardRecording(new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.i(TAG, "resumeWhiteboardRecording: " + aVoid);
                recordingStatus = RecordStatus.RECORDING;
                updateControlIconStatus();
            }

            @Override
            public void onError(String errorMsg) {
                Logger.i(TAG, "resumeWhiteboardRecording onError: " + errorMsg);
            }
        });
    }

    /**
     * 暂停录制录制流程
     * @param whiteboardService
     * @param rtcService
     */
    private void pauseRecordProcess(WhiteboardService whiteboardService, RtcService rtcService) {
        // Only the whiteboard recording is paused; status and icon stay RECORDING unless the
        // service reports success.
        whiteboardService.pauseWhiteboardRecording(new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.i(TAG, "pauseWhiteboardRecording: " + aVoid);
                recordingStatus = RecordStatus.PAUSED;
                updateControlIconStatus();
            }

            @Override
            public void onError(String errorMsg) {
                Logger.i(TAG, "pauseWhiteboardRecording onError: " + errorMsg);
            }
        });
    }

    private WhiteboardService obtainWhiteBoardService() {
        return Utils.getRef(whiteboardServiceRef);
    }

    private RtcService obtainRtcService() {
        return Utils.getRef(rtcServiceRef);
    }

    /**
     * Callers include service callbacks, so the view update runs inline on the main thread and is
     * posted there otherwise.
     */
    private void updateControlIconStatus() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // A posted update can arrive after destruction, so it checks the destroyed flag
                // before touching the button.
                if (isDestroyed()) {
                    return;
                }
                startRecording.updateDrawable(recordingStatus == RecordStatus.RECORDING
                        ? R.drawable.icr_outline_pause_circle_outline_black_36
                        : R.drawable.icr_outline_play_circle_outline_black_36);
            }
        };
        if (ThreadUtil.isMainThread()) {
            r.run();
        } else {
            ThreadUtil.runOnUiThread(r);
        }
    }

    @Override
    public void onDestroy() {
        destroy();
    }

    @Override
    public void startRecording() {

    }

    @Override
    public void pauseRecording() {

    }

    @Override
    public void resumeRecording() {

    }

    @Override
    public void stopRecording() {
        // Programmatic stop takes the same path as the stop button, including the service and NONE
        // checks.
        stopRecordIfNecessary();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
