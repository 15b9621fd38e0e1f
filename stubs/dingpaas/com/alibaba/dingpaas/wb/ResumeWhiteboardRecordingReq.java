// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): resume recording a whiteboard.
package com.alibaba.dingpaas.wb;

public final class ResumeWhiteboardRecordingReq {
    public String docKey;
    public String recordId;
}
