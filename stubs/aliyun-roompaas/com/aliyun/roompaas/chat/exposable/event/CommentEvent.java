// Stand-in for Aliyun RoomPaaS SDK: a comment arrived.
package com.aliyun.roompaas.chat.exposable.event;

import java.util.HashMap;
import java.util.Map;

public class CommentEvent {
    public String commentId;
    public String content;
    public String creatorId;
    public String creatorNick;
    public long createAt;
    public Map<String, String> extension = new HashMap<>();

    @Override
    public String toString() {
        return "CommentEvent{creatorNick=" + creatorNick + ", content=" + content + "}";
    }
}
