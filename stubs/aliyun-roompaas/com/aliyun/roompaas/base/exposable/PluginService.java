// Stand-in for Aliyun RoomPaaS SDK: a room feature (chat, live, rtc, whiteboard, document) with its event handlers.
package com.aliyun.roompaas.base.exposable;

import com.alibaba.dingpaas.room.RoomNotificationModel;

public interface PluginService<H> {
    String getPluginId();

    void addEventHandler(H handler);

    void removeEventHandler(H handler);

    /** A room notification meant for this feature. */
    void onSyncEvent(RoomNotificationModel notification);
}
