// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): a started whiteboard recording.
package com.alibaba.dingpaas.wb;

public final class StartWhiteboardRecordingRsp {
    public String recordId;
}
