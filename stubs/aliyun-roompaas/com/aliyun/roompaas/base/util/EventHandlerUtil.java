// Stand-in for Aliyun RoomPaaS SDK: adds and removes handlers on a weakly held service.
package com.aliyun.roompaas.base.util;

import com.aliyun.roompaas.base.exposable.PluginService;

import java.lang.ref.Reference;

public class EventHandlerUtil {
    public static <H> void addEventHandler(Reference<? extends PluginService<H>> serviceRef, H handler) {
        PluginService<H> service = serviceRef == null ? null : serviceRef.get();
        if (service != null) {
            service.addEventHandler(handler);
        }
    }

    public static <H> void removeEventHandler(Reference<? extends PluginService<H>> serviceRef, H handler) {
        PluginService<H> service = serviceRef == null ? null : serviceRef.get();
        if (service != null) {
            service.removeEventHandler(handler);
        }
    }
}
