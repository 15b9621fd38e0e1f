// Stand-in for Aliyun RoomPaaS SDK: the room's live stream. There is no live service here, so no stream is ever live; recordings
// play through the stand-in player.
package com.aliyun.roompaas.live;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.roompaas.base.AbstractPluginService;
import com.aliyun.roompaas.base.RoomContext;
import com.aliyun.roompaas.live.exposable.LiveEventHandler;
import com.aliyun.roompaas.live.exposable.LivePlayerService;
import com.aliyun.roompaas.live.exposable.LivePusherService;
import com.aliyun.roompaas.live.exposable.LiveService;
import com.aliyun.roompaas.player.LivePlayerManager;

public class LiveServiceImpl extends AbstractPluginService<LiveEventHandler> implements LiveService {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LivePlayerManager playerManager;

    public LiveServiceImpl(RoomContext context) {
        super(context);
    }

    @Override
    public String getPluginId() {
        return "live";
    }

    @Override
    public synchronized LivePlayerService getPlayerService() {
        if (playerManager == null) {
            playerManager = new LivePlayerManager(context, this::dispatch);
        }
        return playerManager;
    }

    @Override
    public LivePusherService getPusherService() {
        return callback -> handler.post(() -> {
            if (callback != null) {
                callback.onError("no live stream is pushed");
            }
        });
    }
}
