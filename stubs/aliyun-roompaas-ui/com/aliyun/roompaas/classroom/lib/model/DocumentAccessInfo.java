// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): access to the whiteboard document.
package com.aliyun.roompaas.classroom.lib.model;

public class DocumentAccessInfo {
    public String accessToken;
    public String collabHost;
    public int permission;
    public String docKey;
}
