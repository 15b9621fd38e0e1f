// Stand-in for Aliyun RoomPaaS SDK: the room's comments.
package com.aliyun.roompaas.chat.exposable;

import com.alibaba.dingpaas.chat.CommentModel;
import com.alibaba.dingpaas.chat.GetTopicInfoRsp;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.exposable.PluginService;
import com.aliyun.roompaas.base.model.PageModel;

import java.util.Map;

public interface ChatService extends PluginService<ChatEventHandler> {

    /** The last known chat state, or null before getChatDetail(Callback) answered. */
    GetTopicInfoRsp getChatDetail();

    void getChatDetail(Callback<GetTopicInfoRsp> callback);

    void listComment(CommentParam param, Callback<PageModel<CommentModel>> callback);

    /** Sends a comment; the callback gets the new comment's id. */
    void sendComment(String content, Callback<String> callback);

    void sendComment(String content, Map<String, String> extension, Callback<String> callback);
}
