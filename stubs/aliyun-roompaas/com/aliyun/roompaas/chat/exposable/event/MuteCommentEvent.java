// Stand-in for Aliyun RoomPaaS SDK: one user was muted or unmuted.
package com.aliyun.roompaas.chat.exposable.event;

public class MuteCommentEvent {
    public boolean mute;
    public String muteUserOpenId;
    public String muteUserNick;
    public int muteTime;
}
