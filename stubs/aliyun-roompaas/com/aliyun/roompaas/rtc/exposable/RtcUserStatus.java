// Stand-in for Aliyun RoomPaaS SDK: where a user is in joining the room's call.
package com.aliyun.roompaas.rtc.exposable;

public enum RtcUserStatus {
    APPLYING,
    ON_JOINING,
    ACTIVE,
    JOIN_FAILED,
    LEAVE
}
