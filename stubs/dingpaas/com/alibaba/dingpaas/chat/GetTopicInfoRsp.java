// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): the state of a chat topic.
package com.alibaba.dingpaas.chat;

public final class GetTopicInfoRsp {
    public String topicId;
    public int commentCount;
    public boolean mute;
}
