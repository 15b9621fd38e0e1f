// Stand-in for Aliyun RoomPaaS SDK: where the whiteboard toolbar sits.
package com.aliyun.roompaas.whiteboard.exposable;

public enum ToolbarOrientation {
    TOOLBAR_ORIENTATION_LEFT,
    TOOLBAR_ORIENTATION_BOTTOM
}
