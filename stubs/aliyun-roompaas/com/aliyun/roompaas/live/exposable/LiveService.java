// Stand-in for Aliyun RoomPaaS SDK: the room's live stream.
package com.aliyun.roompaas.live.exposable;

import com.aliyun.roompaas.base.exposable.PluginService;

public interface LiveService extends PluginService<LiveEventHandler> {
    LivePlayerService getPlayerService();

    LivePusherService getPusherService();
}
