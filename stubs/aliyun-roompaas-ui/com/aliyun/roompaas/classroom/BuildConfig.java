// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): build switches of the classroom module.
package com.aliyun.roompaas.classroom;

public final class BuildConfig {
    /** Shows the extra feature buttons meant for debugging. */
    public static final boolean DEBUGGING_FEATURES = false;
}
