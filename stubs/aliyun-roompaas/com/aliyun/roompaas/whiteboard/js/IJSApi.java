// Stand-in for Aliyun RoomPaaS SDK: marks the classes that talk to the board page.
package com.aliyun.roompaas.whiteboard.js;

public interface IJSApi {
}
