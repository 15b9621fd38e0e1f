// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): what the call delegate reports to the classroom.
package com.aliyun.roompaas.classroom.lib.delegate.rtc;

import com.aliyun.roompaas.classroom.lib.model.RtcUser;
import com.aliyun.roompaas.rtc.exposable.event.ConfUserEvent;

import java.util.Collection;
import java.util.List;

public interface IRtcDelegateReceiver {
    void onRtcStart();

    void onRtcEnd();

    void updateUser(Collection<RtcUser> rtcUserList);

    List<RtcUser> getUserList();

    void onRtcGetKickedOffline();

    void onRtcLinkRequestRejected();

    void onRtcRemoteJoinSuccess(ConfUserEvent confUserEvent);

    void onRtcJoinRtcSuccess();

    void onRtcJoinRtcError(String message);

    void onUpdateSelfMicStatus(boolean isOn);

    void startRoadPublishSuccess();

    void stopRoadPublishSuccess();

    void usersLeave(ConfUserEvent confUserEvent);
}
