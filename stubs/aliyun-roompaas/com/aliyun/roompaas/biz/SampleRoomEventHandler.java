// Stand-in for Aliyun RoomPaaS SDK: a room handler that ignores every event; override what is needed.
package com.aliyun.roompaas.biz;

import com.aliyun.roompaas.biz.exposable.RoomEventHandler;
import com.aliyun.roompaas.biz.exposable.event.KickUserEvent;
import com.aliyun.roompaas.biz.exposable.event.RoomInOutEvent;

public class SampleRoomEventHandler implements RoomEventHandler {
    @Override
    public void onEnterOrLeaveRoom(RoomInOutEvent event) {
    }

    @Override
    public void onRoomUserKicked(KickUserEvent event) {
    }

    @Override
    public void onRoomNoticeChanged(String notice) {
    }
}
