// Stand-in for Aliyun RoomPaaS SDK: the engine: login and the user's rooms. There is no room service here: rooms live in this
// process, so users see what they do themselves.
package com.aliyun.roompaas.biz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.biz.exposable.RoomChannel;

import java.util.HashMap;
import java.util.Map;

public class RoomEngine {

    private static final RoomEngine INSTANCE = new RoomEngine();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, RoomChannelImpl> channels = new HashMap<>();
    private Context context;
    private String userId;

    public static RoomEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void login(String userId, Callback<Void> callback) {
        handler.post(() -> {
            if (context == null) {
                callback.onError("engine not initialized");
            } else if (TextUtils.isEmpty(userId)) {
                callback.onError("empty userId");
            } else {
                this.userId = userId;
                callback.onSuccess(null);
            }
        });
    }

    public boolean isLogin() {
        return userId != null;
    }

    public String getUserId() {
        return userId;
    }

    public void logout(Callback<Void> callback) {
        userId = null;
        channels.clear();
        handler.post(() -> {
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    /** The channel of the logged-in user for the room, or null before login. */
    public synchronized RoomChannel getRoomChannel(String roomId) {
        if (userId == null || TextUtils.isEmpty(roomId)) {
            return null;
        }
        RoomChannelImpl channel = channels.get(roomId);
        if (channel == null) {
            channel = new RoomChannelImpl(context, userId, roomId);
            channels.put(roomId, channel);
        }
        return channel;
    }
}
