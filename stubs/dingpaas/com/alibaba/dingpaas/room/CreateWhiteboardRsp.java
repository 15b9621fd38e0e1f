// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): a created whiteboard.
package com.alibaba.dingpaas.room;

public final class CreateWhiteboardRsp {
    public String whiteboardId;

    public String getWhiteboardId() {
        return whiteboardId;
    }
}
