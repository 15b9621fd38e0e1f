// Stand-in for Aliyun RoomPaaS SDK: likes were sent.
package com.aliyun.roompaas.chat.exposable.event;

public class LikeEvent {
    public int likeCount;
}
