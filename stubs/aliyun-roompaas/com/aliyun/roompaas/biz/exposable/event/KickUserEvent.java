// Stand-in for Aliyun RoomPaaS SDK: a user was removed from the room.
package com.aliyun.roompaas.biz.exposable.event;

public class KickUserEvent {
    /** Who removed the user. */
    public String userId;
    public String kickUser;
    public String kickUserName;
}
