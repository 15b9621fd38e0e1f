// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): a user of the class and where they are in the call.
package com.aliyun.roompaas.classroom.lib.model;

import com.aliyun.roompaas.rtc.exposable.RtcUserStatus;

public class RtcUser {
    public String userId;
    public String nick;
    public RtcUserStatus status;
    public boolean micOpen;
    public boolean cameraOpen;
}
