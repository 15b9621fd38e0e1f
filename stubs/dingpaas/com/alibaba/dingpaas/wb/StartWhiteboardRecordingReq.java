// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): start recording a whiteboard.
package com.alibaba.dingpaas.wb;

public final class StartWhiteboardRecordingReq {
    public String docKey;
}
