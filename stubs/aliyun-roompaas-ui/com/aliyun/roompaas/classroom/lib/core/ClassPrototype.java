// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the state of the class on this device.
package com.aliyun.roompaas.classroom.lib.core;

public enum ClassPrototype {
    INSTANCE;

    private volatile int status;
    private volatile boolean started;

    /** 0 left, 2 in the classroom. */
    public void updateStatus(int status) {
        this.status = status;
    }

    public void startClass() {
        started = true;
    }

    public void stopClass() {
        started = false;
    }
}
