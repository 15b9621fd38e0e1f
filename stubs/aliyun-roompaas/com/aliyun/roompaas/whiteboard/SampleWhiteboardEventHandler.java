// Stand-in for Aliyun RoomPaaS SDK: a whiteboard handler that ignores every event; override what is needed.
package com.aliyun.roompaas.whiteboard;

import com.aliyun.roompaas.whiteboard.exposable.WhiteboardEventHandler;

public class SampleWhiteboardEventHandler implements WhiteboardEventHandler {
    @Override
    public void onWhiteboardReady(String message) {
    }

    @Override
    public void onWhiteboardError(String message) {
    }

    @Override
    public void onWhiteboardNetworkChanged(String message) {
    }
}
