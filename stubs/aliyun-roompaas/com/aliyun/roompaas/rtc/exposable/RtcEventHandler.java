// Stand-in for Aliyun RoomPaaS SDK: call events.
package com.aliyun.roompaas.rtc.exposable;

import com.aliyun.roompaas.rtc.exposable.event.ConfUserEvent;

public interface RtcEventHandler {
    void onRtcJoinRtcSuccess(String confId);

    void onRtcJoinRtcError(String message);

    void onRtcLeaveRtc(String confId);

    void onRtcRemoteJoinSuccess(ConfUserEvent event);

    void onRtcUserLeave(ConfUserEvent event);
}
