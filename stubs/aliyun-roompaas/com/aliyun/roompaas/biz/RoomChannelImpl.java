// Stand-in for Aliyun RoomPaaS SDK: the room channel kept in this process.
package com.aliyun.roompaas.biz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.dingpaas.room.RoomDetail;
import com.alibaba.dingpaas.room.RoomInfo;
import com.aliyun.roompaas.base.EventHandlerManager;
import com.aliyun.roompaas.base.RoomContext;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.exposable.PluginService;
import com.aliyun.roompaas.biz.exposable.RoomChannel;
import com.aliyun.roompaas.biz.exposable.RoomEventHandler;
import com.aliyun.roompaas.biz.exposable.event.RoomInOutEvent;
import com.aliyun.roompaas.chat.ChatServiceImpl;
import com.aliyun.roompaas.chat.exposable.ChatService;
import com.aliyun.roompaas.document.DocumentServiceImpl;
import com.aliyun.roompaas.document.exposable.DocumentService;
import com.aliyun.roompaas.live.LiveServiceImpl;
import com.aliyun.roompaas.live.exposable.LiveService;
import com.aliyun.roompaas.rtc.RtcServiceImpl;
import com.aliyun.roompaas.rtc.exposable.RtcService;
import com.aliyun.roompaas.whiteboard.WhiteboardServiceImpl;
import com.aliyun.roompaas.whiteboard.exposable.WhiteboardService;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class RoomChannelImpl implements RoomChannel {

    /** Room state of this process: notice and members, by room id. */
    private static final Map<String, RoomInfo> ROOMS = new HashMap<>();
    private static final Map<String, Set<String>> MEMBERS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RoomContext roomContext;
    private final EventHandlerManager<RoomEventHandler> handlers = new EventHandlerManager<>();
    private final Map<Class<?>, PluginService<?>> services = new HashMap<>();
    private String nick;

    RoomChannelImpl(Context context, String userId, String roomId) {
        roomContext = new RoomContext(context, userId, roomId);
    }

    @Override
    public String getRoomId() {
        return roomContext.getRoomId();
    }

    @Override
    public String getUserId() {
        return roomContext.getUserId();
    }

    @Override
    public boolean isOwner() {
        RoomInfo info = room();
        return info.ownerId != null && info.ownerId.equals(getUserId());
    }

    @Override
    public void enterRoom(String nick, Callback<RoomDetail> callback) {
        this.nick = nick;
        roomContext.setNick(nick);
        handler.post(() -> {
            members().add(getUserId());
            callback.onSuccess(detail());
            RoomInOutEvent event = new RoomInOutEvent();
            event.enter = true;
            event.userId = getUserId();
            event.nick = nick;
            event.onlineCount = members().size();
            handlers.dispatch(h -> h.onEnterOrLeaveRoom(event));
        });
    }

    @Override
    public void leaveRoom(Callback<Void> callback) {
        handler.post(() -> {
            members().remove(getUserId());
            if (callback != null) {
                callback.onSuccess(null);
            }
            RoomInOutEvent event = new RoomInOutEvent();
            event.enter = false;
            event.userId = getUserId();
            event.nick = nick;
            event.onlineCount = members().size();
            handlers.dispatch(h -> h.onEnterOrLeaveRoom(event));
        });
    }

    @Override
    public void getRoomDetail(Callback<RoomDetail> callback) {
        handler.post(() -> callback.onSuccess(detail()));
    }

    @Override
    public void updateNotice(String notice, Callback<Void> callback) {
        handler.post(() -> {
            room().notice = notice;
            if (callback != null) {
                callback.onSuccess(null);
            }
            handlers.dispatch(h -> h.onRoomNoticeChanged(notice));
        });
    }

    @Override
    public void addEventHandler(RoomEventHandler handler) {
        handlers.addEventHandler(handler);
    }

    @Override
    public void removeEventHandler(RoomEventHandler handler) {
        handlers.removeEventHandler(handler);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends PluginService<?>> T getPluginService(Class<T> serviceType) {
        PluginService<?> service = services.get(serviceType);
        if (service == null) {
            if (serviceType == ChatService.class) {
                service = new ChatServiceImpl(roomContext);
            } else if (serviceType == LiveService.class) {
                service = new LiveServiceImpl(roomContext);
            } else if (serviceType == RtcService.class) {
                service = new RtcServiceImpl(roomContext);
            } else if (serviceType == DocumentService.class) {
                service = new DocumentServiceImpl(roomContext);
            } else if (serviceType == WhiteboardService.class) {
                service = new WhiteboardServiceImpl(roomContext);
            } else {
                return null;
            }
            services.put(serviceType, service);
        }
        return (T) service;
    }

    private RoomInfo room() {
        synchronized (ROOMS) {
            RoomInfo info = ROOMS.get(getRoomId());
            if (info == null) {
                info = new RoomInfo();
                info.roomId = getRoomId();
                ROOMS.put(getRoomId(), info);
            }
            return info;
        }
    }

    private Set<String> members() {
        synchronized (MEMBERS) {
            Set<String> set = MEMBERS.get(getRoomId());
            if (set == null) {
                set = new LinkedHashSet<>();
                MEMBERS.put(getRoomId(), set);
            }
            return set;
        }
    }

    private RoomDetail detail() {
        RoomInfo info = room();
        info.onlineCount = members().size();
        RoomDetail detail = new RoomDetail();
        detail.roomInfo = info;
        return detail;
    }
}
