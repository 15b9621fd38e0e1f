// Stand-in for Aliyun RoomPaaS SDK: live stream and player events.
package com.aliyun.roompaas.live.exposable;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.roompaas.live.exposable.event.LiveCommonEvent;

public interface LiveEventHandler {
    void onLiveStarted(LiveCommonEvent event);

    void onLiveStopped(LiveCommonEvent event);

    void onPrepared();

    void onRenderStart();

    void onLoadingBegin();

    void onLoadingEnd();

    void onPlayerError(ErrorInfo errorInfo);

    void onPlayerCurrentPosition(long position);

    void onPlayerBufferedPosition(long position);
}
