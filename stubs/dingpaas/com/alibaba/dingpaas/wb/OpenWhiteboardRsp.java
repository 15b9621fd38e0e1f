// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): access to an opened whiteboard.
package com.alibaba.dingpaas.wb;

public final class OpenWhiteboardRsp {
    public String accessToken;
    public String collabHost;
    public int permission;
}
