// Stand-in for Aliyun RoomPaaS SDK: who and where a room service works: app context, user and room.
package com.aliyun.roompaas.base;

import android.content.Context;

public class RoomContext {
    private final Context context;
    private final String userId;
    private final String roomId;
    private volatile String nick;

    public RoomContext(Context context, String userId, String roomId) {
        this.context = context.getApplicationContext();
        this.userId = userId;
        this.roomId = roomId;
    }

    public Context getContext() {
        return context;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoomId() {
        return roomId;
    }

    /** The user's nick in the room; the user id until one is set. */
    public String getNick() {
        return nick == null ? userId : nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
