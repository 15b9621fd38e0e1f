// Stand-in for Aliyun RoomPaaS SDK: a user entered or left the room.
package com.aliyun.roompaas.biz.exposable.event;

public class RoomInOutEvent {
    public boolean enter;
    public String userId;
    public String nick;
    public int onlineCount;
}
