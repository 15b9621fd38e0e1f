/*
 * Request passed to RoomManager.enterRoom: a nickname plus an optional string map, held in public
 * fields and read through getters.
 */
package com.alibaba.dingpaas.room;

/**
 * 进入房间请求
**/
public final class EnterRoomReq {

    /**
     * 昵称
    **/
    public String nick = "";

    /**
     * 拓展字段
    **/
    public java.util.HashMap<String, String> extension;

    /**
     * Leaves nick as the empty string and extension as null.
     */
    public EnterRoomReq() {
    }

    public EnterRoomReq(
            String nick,
            java.util.HashMap<String, String> extension) {
        // Stores the caller's map itself, not a copy, so later edits the caller makes to that map
        // show in this request.
        this.nick = nick;
        this.extension = extension;
    }

    public String getNick() {
        return nick;
    }

    public java.util.HashMap<String, String> getExtension() {
        return extension;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EnterRoomReq{");
        sb.append("nick=");
        sb.append(this.nick);
        sb.append(",");
        sb.append("extension=");
        sb.append(this.extension);
        sb.append("}");
        return sb.toString();
    }

}
