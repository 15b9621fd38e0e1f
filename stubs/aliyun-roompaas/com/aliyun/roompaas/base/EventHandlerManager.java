// Stand-in for Aliyun RoomPaaS SDK: keeps event handlers and hands events to each of them.
package com.aliyun.roompaas.base;

import java.util.ArrayList;
import java.util.List;

public class EventHandlerManager<H> {

    public interface Consumer<H> {
        void consume(H handler);
    }

    private final List<H> handlers = new ArrayList<>();

    public synchronized void addEventHandler(H handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public synchronized void removeEventHandler(H handler) {
        handlers.remove(handler);
    }

    public void dispatch(Consumer<H> consumer) {
        List<H> copy;
        synchronized (this) {
            copy = new ArrayList<>(handlers);
        }
        for (H handler : copy) {
            consumer.consume(handler);
        }
    }
}
