// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): pause recording a whiteboard.
package com.alibaba.dingpaas.wb;

public final class PauseWhiteboardRecordingReq {
    public String docKey;
    public String recordId;
}
