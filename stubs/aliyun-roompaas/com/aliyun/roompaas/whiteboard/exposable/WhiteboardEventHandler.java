// Stand-in for Aliyun RoomPaaS SDK: whiteboard events.
package com.aliyun.roompaas.whiteboard.exposable;

public interface WhiteboardEventHandler {
    void onWhiteboardReady(String message);

    void onWhiteboardError(String message);

    void onWhiteboardNetworkChanged(String message);
}
