// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): lesson and recording calls to the demo app server.
package com.aliyun.roompaas.classroom.lib.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aliyun.roompaas.app.api.BaseAPI;
import com.aliyun.roompaas.app.response.Response;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.classroom.lib.model.LessonVO;

import java.util.HashMap;
import java.util.Map;

public class ClassroomRecordApi extends BaseAPI {

    public static void startLesson(String roomId, String lessonTitle, String rtcId, String wbId, Callback<String> callback) {
        Map<String, String> body = new HashMap<>();
        body.put("roomId", roomId);
        body.put("lessonTitle", lessonTitle);
        body.put("conferenceId", rtcId);
        body.put("docKey", wbId);
        request("/api/lesson/start", body, parsing(callback, new TypeReference<Response<String>>() {
        }));
    }

    public static void endLesson(String roomId, String lessonId, Callback<Boolean> callback) {
        Map<String, String> body = new HashMap<>();
        body.put("roomId", roomId);
        body.put("lessonId", lessonId);
        request("/api/lesson/end", body, parsing(callback, new TypeReference<Response<Boolean>>() {
        }));
    }

    public static void startRecording(String roomId, String lessonId, String recordId, Callback<Boolean> callback) {
        Map<String, String> body = new HashMap<>();
        body.put("roomId", roomId);
        body.put("lessonId", lessonId);
        body.put("recordId", recordId);
        request("/api/lesson/startRecording", body, parsing(callback, new TypeReference<Response<Boolean>>() {
        }));
    }

    public static void getLessonStartTime(String roomId, Callback<LessonVO> callback) {
        Map<String, String> body = new HashMap<>();
        body.put("roomId", roomId);
        request("/api/lesson/get", body, parsing(callback, new TypeReference<Response<LessonVO>>() {
        }));
    }

    private static <T> Callback<String> parsing(Callback<T> callback, TypeReference<Response<T>> type) {
        return new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                Response<T> response;
                try {
                    response = JSON.parseObject(data, type.getType());
                } catch (RuntimeException e) {
                    callback.onError(e.getMessage());
                    return;
                }
                if (response == null || response.result == null) {
                    callback.onError("empty response");
                } else {
                    callback.onSuccess(response.result);
                }
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        };
    }
}
