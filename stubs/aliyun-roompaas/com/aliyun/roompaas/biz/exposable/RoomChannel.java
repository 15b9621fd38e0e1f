// Stand-in for Aliyun RoomPaaS SDK: one user in one room, with the room's services.
package com.aliyun.roompaas.biz.exposable;

import com.alibaba.dingpaas.room.RoomDetail;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.exposable.PluginService;

public interface RoomChannel {
    String getRoomId();

    String getUserId();

    /** Whether this user owns the room. */
    boolean isOwner();

    void enterRoom(String nick, Callback<RoomDetail> callback);

    void leaveRoom(Callback<Void> callback);

    void getRoomDetail(Callback<RoomDetail> callback);

    void updateNotice(String notice, Callback<Void> callback);

    void addEventHandler(RoomEventHandler handler);

    void removeEventHandler(RoomEventHandler handler);

    /** The room's service of that type (chat, live, rtc, document, whiteboard), made on first use. */
    <T extends PluginService<?>> T getPluginService(Class<T> serviceType);
}
