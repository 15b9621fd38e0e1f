/*
 * Wraps the ClassroomRecordApi lesson calls for one room and keeps the id of the lesson it
 * started. startLesson collects the conference id and whiteboard id from the services and asks the
 * record API to start a lesson; the returned id is stored so that endLesson can end that lesson
 * later. getLessonStartTime forwards a query for this room to the same API.
 */
package com.aliyun.roompaas.classroom.lib.delegate.lesson;

import android.text.TextUtils;

import com.alibaba.dingpaas.rtc.ConfInfoModel;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.classroom.lib.api.ClassroomRecordApi;
import com.aliyun.roompaas.classroom.lib.model.LessonVO;
import com.aliyun.roompaas.rtc.exposable.RtcService;
import com.aliyun.roompaas.whiteboard.exposable.WhiteboardService;

public class LessonApiCaller {

    public static final String TAG = "ClassroomApiCaller";
    /**
     * Set only in the constructor; each request below is scoped to this room.
     */
    private String roomId;
    /**
     * Empty until a start succeeds; only the service-based startLesson resets it to empty, so if
     * that start fails endLesson has no lesson to end.
     */
    private String lessonId;


    public LessonApiCaller(String roomId) {
        this.roomId = roomId;
    }

    /**
     * 开始上课
     *
     * @param rtcService        rtcService
     * @param whiteboardService whiteboardService
     */
    public void startLesson(RtcService rtcService, WhiteboardService whiteboardService) {
        if (TextUtils.isEmpty(roomId) || rtcService == null || whiteboardService == null) {
            Logger.i(TAG, "startLesson: end--invalid param: " + roomId);
            return;
        }
        lessonId = "";
        ConfInfoModel rtcDetail = rtcService.getRtcDetail();
        // A missing rtc detail gives an empty conference id, and the start request is still sent.
        String rtcId = rtcDetail != null ? rtcDetail.confId : "";
        String whiteboardId = whiteboardService.getWhiteboardId();
        // Passes no extra callback; the inner callback still stores the returned lesson id.
        startLesson(roomId, rtcId, whiteboardId, null);
    }

    /**
     * {@link #startLesson(String, String, String, String, Callback)}
     */
    public void startLesson(String roomId, String rtcId, String wbId,
                            Callback<String> extraSuccessCallback) {
        // Supplies a fixed default lesson title.
        startLesson(roomId, "精品小班课", rtcId, wbId, extraSuccessCallback);
    }

    /**
     * 开始上课
     *
     * @param roomId                房间 id
     * @param lessonTitle           课程标题
     * @param rtcId                 互动房间 id
     * @param wbId                  白板 id
     * @param extraSuccessCallback  额外回调
     */
    public void startLesson(String roomId, String lessonTitle,
                            String rtcId, String wbId,
                            Callback<String> extraSuccessCallback) {
        ClassroomRecordApi.startLesson(roomId, lessonTitle, rtcId, wbId, new Callback<String>() {
            @Override
            public void onSuccess(String lessonId) {
                // The id is stored before the caller is notified, so getLessonId already returns
                // the new id inside extraSuccessCallback.
                LessonApiCaller.this.lessonId = lessonId;
                Utils.callSuccess(extraSuccessCallback, lessonId);
            }

            @Override
            public void onError(String errorMessage) {
                // The same extra callback also receives failures.
                Utils.callError(extraSuccessCallback, errorMessage);
            }
        });
    }

    /**
     * 结束上课
     */
    public void endLesson() {
        // Runs only after a successful start has stored a lesson id; the outcome is only logged.
        if (TextUtils.isEmpty(lessonId) || TextUtils.isEmpty(roomId)) {
            Logger.i(TAG, "endLesson: end--invalid param: " + lessonId);
            return;
        }
        ClassroomRecordApi.endLesson(roomId, lessonId, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Logger.i(TAG, "ClassroomRecordApi.endLesson onSuccess: " + aBoolean);
            }

            @Override
            public void onError(String error) {
                Logger.i(TAG, "ClassroomRecordApi.endLesson onError: " + error);
            }
        });
    }

    /**
     * 获取课程开始时间
     */
    public void getLessonStartTime(Callback<LessonVO> callback) {
        // With an empty room id or a null callback nothing is requested and nothing is reported.
        if (TextUtils.isEmpty(roomId) || callback == null) {
            Logger.i(TAG, "endLesson: end--invalid param: " + roomId);
            return;
        }

        ClassroomRecordApi.getLessonStartTime(roomId, callback);
    }

    public String getLessonId() {
        return lessonId;
    }
}
