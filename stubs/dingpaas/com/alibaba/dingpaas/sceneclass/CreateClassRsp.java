// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): a created class.
package com.alibaba.dingpaas.sceneclass;

public final class CreateClassRsp {
    public String classId;
    public String title;
    public String createUserId;
    public String createNickName;
    public int status;
    public long startTime;
    public long endTime;
    public String roomId;
    public String liveId;
    public String confId;
    public String whiteboardId;
    public String whiteboardRecordId;
}
