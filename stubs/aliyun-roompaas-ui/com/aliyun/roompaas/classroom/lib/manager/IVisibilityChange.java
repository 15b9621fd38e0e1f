// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): told when a panel shows or hides.
package com.aliyun.roompaas.classroom.lib.manager;

public interface IVisibilityChange {
    void onChange(boolean visible, long animDuration);
}
