// Stand-in for Aliyun RoomPaaS SDK: room events.
package com.aliyun.roompaas.biz.exposable;

import com.aliyun.roompaas.biz.exposable.event.KickUserEvent;
import com.aliyun.roompaas.biz.exposable.event.RoomInOutEvent;

public interface RoomEventHandler {
    void onEnterOrLeaveRoom(RoomInOutEvent event);

    void onRoomUserKicked(KickUserEvent event);

    void onRoomNoticeChanged(String notice);
}
