// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): create a whiteboard in the room; it takes no parameters.
package com.alibaba.dingpaas.room;

public final class CreateWhiteboardReq {
}
