// Stand-in for Aliyun RoomPaaS SDK: the whole room was muted or unmuted.
package com.aliyun.roompaas.chat.exposable.event;

public class MuteAllCommentEvent {
    public boolean mute;
}
