// Stand-in for Aliyun RoomPaaS SDK: a custom message arrived.
package com.aliyun.roompaas.chat.exposable.event;

public class CustomMessageEvent {
    public String messageId;
    public String data;
}
