// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): a class handed to the classroom screen.
package com.aliyun.roompaas.classroom.lib.core;

import java.io.Serializable;

public class ClassInfo implements Serializable {
    /** 0 not started, 1 in progress, 2 ended. */
    public int status;
}
