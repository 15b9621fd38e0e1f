// Stand-in for Aliyun RoomPaaS SDK: remembers whether it was destroyed.
package com.aliyun.roompaas.base;

public abstract class BaseDestroy implements IDestroyable {
    private volatile boolean destroyed;

    @Override
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
