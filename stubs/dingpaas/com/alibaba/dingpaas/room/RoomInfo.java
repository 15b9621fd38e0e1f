// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): a room.
package com.alibaba.dingpaas.room;

public final class RoomInfo {
    public String roomId;
    public String title;
    public String notice;
    public String ownerId;
    public int onlineCount;
}
