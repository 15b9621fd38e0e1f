// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): a stored comment.
package com.alibaba.dingpaas.chat;

import java.util.HashMap;

public final class CommentModel {
    public String commentId;
    public String topicId;
    public String content;
    public String creatorId;
    public String creatorNick;
    public long createAt;
    public HashMap<String, String> extension = new HashMap<>();
}
