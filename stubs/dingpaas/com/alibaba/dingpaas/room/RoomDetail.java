// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): a room with its details.
package com.alibaba.dingpaas.room;

public final class RoomDetail {
    public RoomInfo roomInfo;
}
