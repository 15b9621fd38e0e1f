// Stand-in for Aliyun RoomPaaS SDK: how the whiteboard starts; the fields go to the board page as JSON.
package com.aliyun.roompaas.whiteboard.exposable.event;

public class WhiteBoardOption {
    public boolean replay;
    public String recordId;
    public boolean forceSync;
    public int syncMode;
    public String replayEnv;
}
