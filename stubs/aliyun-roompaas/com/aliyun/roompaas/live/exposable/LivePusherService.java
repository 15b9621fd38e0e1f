// Stand-in for Aliyun RoomPaaS SDK: pushes the room's live stream.
package com.aliyun.roompaas.live.exposable;

import com.aliyun.roompaas.base.exposable.Callback;

public interface LivePusherService {
    void stopLive(Callback<Void> callback);
}
