// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): base of the app constants.
package com.aliyun.roompaas.app.sensitive;

public abstract class Domain {
}
