// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): shows a system line in the chat.
package com.aliyun.roompaas.classroom.lib.delegate.chat;

public interface ISystemMessage {
    void addSystemMessage(String message);
}
