// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): the whiteboard module of a user. The whiteboard service is not here, so every call of its
// manager fails.
package com.alibaba.dingpaas.wb;

import com.alibaba.dingpaas.base.DPSError;
import com.alibaba.dingpaas.base.DPSModuleInfo;

public class WbModule {
    private static final DPSModuleInfo MODULE_INFO = new DPSModuleInfo("wb");
    private static final WbModule INSTANCE = new WbModule();
    private static final int NOT_AVAILABLE = -1;
    private static final String REASON = "whiteboard service is not available";

    private final WbManager manager = new WbManager() {
        @Override
        public void openWhiteboardService(String whiteboardId, OpenWhiteboardCb onStatus) {
            onStatus.onFailure(error());
        }

        @Override
        public void startWhiteboardRecording(StartWhiteboardRecordingReq req, StartWhiteboardRecordingCb onStatus) {
            onStatus.onFailure(error());
        }

        @Override
        public void stopWhiteboardRecording(StopWhiteboardRecordingReq req, StopWhiteboardRecordingCb onStatus) {
            onStatus.onFailure(error());
        }

        @Override
        public void pauseWhiteboardRecording(PauseWhiteboardRecordingReq req, PauseWhiteboardRecordingCb onStatus) {
            onStatus.onFailure(error());
        }

        @Override
        public void resumeWhiteboardRecording(ResumeWhiteboardRecordingReq req, ResumeWhiteboardRecordingCb onStatus) {
            onStatus.onFailure(error());
        }

        @Override
        public void reportWhiteboardPageOperate(ReportWhiteboardPageOperateReq req, ReportWhiteboardPageOperateCb onStatus) {
            onStatus.onFailure(error());
        }

        @Override
        public void getWhiteboardPageInfo(GetWhiteboardPageInfoReq req, GetWhiteboardPageInfoCb onStatus) {
            onStatus.onFailure(error());
        }
    };

    public static WbModule getWbModule(String uid) {
        return INSTANCE;
    }

    public static DPSModuleInfo getModuleInfo() {
        return MODULE_INFO;
    }

    public WbManager getWbManager() {
        return manager;
    }

    private static DPSError error() {
        return new DPSError(NOT_AVAILABLE, REASON);
    }
}
