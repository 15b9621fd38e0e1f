// Stand-in for Aliyun RoomPaaS SDK: kinds of whiteboard events.
package com.aliyun.roompaas.whiteboard.exposable.event;

public enum WhiteboardEvent {
    WHITEBOARD_READY,
    WHITEBOARD_ERROR,
    WHITEBOARD_NETWORK_STATUS_CHANGE
}
