// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): stop recording a whiteboard.
package com.alibaba.dingpaas.wb;

public final class StopWhiteboardRecordingReq {
    public String docKey;
    public String recordId;
}
