// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): a chat message as the room chat list shows it.
package com.aliyun.roompaas.app.model;

public class MessageModel {
    public String type;
    public String content;
    public String nickname;
    public String avatar;

    public MessageModel(String type, String content, String nickname, String avatar) {
        this.type = type;
        this.content = content;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
