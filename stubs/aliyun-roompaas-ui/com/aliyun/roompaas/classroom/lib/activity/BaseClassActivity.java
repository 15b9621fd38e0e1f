// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app).
package com.aliyun.roompaas.classroom.lib.activity;

public class BaseClassActivity {
}
