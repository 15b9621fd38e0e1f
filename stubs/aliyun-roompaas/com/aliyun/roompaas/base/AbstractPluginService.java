// Stand-in for Aliyun RoomPaaS SDK: base of the room services: room context, event handlers and the ids of the service's instances.
package com.aliyun.roompaas.base;

import android.content.Context;

import com.alibaba.dingpaas.room.RoomNotificationModel;
import com.aliyun.roompaas.base.exposable.PluginService;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPluginService<H> implements PluginService<H> {

    protected final RoomContext roomContext;
    protected final Context context;
    protected final String userId;
    protected final String roomId;
    private final EventHandlerManager<H> handlerManager = new EventHandlerManager<>();
    private final List<String> instanceIds = new ArrayList<>();

    public AbstractPluginService(RoomContext roomContext) {
        this.roomContext = roomContext;
        this.context = roomContext.getContext();
        this.userId = roomContext.getUserId();
        this.roomId = roomContext.getRoomId();
    }

    @Override
    public void addEventHandler(H handler) {
        handlerManager.addEventHandler(handler);
    }

    @Override
    public void removeEventHandler(H handler) {
        handlerManager.removeEventHandler(handler);
    }

    @Override
    public void onSyncEvent(RoomNotificationModel notification) {
    }

    protected void dispatch(EventHandlerManager.Consumer<H> consumer) {
        handlerManager.dispatch(consumer);
    }

    protected synchronized void addInstanceId(String instanceId) {
        if (!instanceIds.contains(instanceId)) {
            instanceIds.add(instanceId);
        }
    }

    /** The latest instance id, or null before one was added. */
    protected synchronized String getInstanceId() {
        return instanceIds.isEmpty() ? null : instanceIds.get(instanceIds.size() - 1);
    }
}
