// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): answer of a whiteboard recording call; it carries nothing.
package com.alibaba.dingpaas.wb;

public final class StopWhiteboardRecordingRsp {
}
