// Stand-in for Aliyun RoomPaaS SDK: a live stream started or stopped.
package com.aliyun.roompaas.live.exposable.event;

public class LiveCommonEvent {
    public String liveId;
}
