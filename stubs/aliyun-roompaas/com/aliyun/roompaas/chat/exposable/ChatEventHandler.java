// Stand-in for Aliyun RoomPaaS SDK: chat events.
package com.aliyun.roompaas.chat.exposable;

import com.aliyun.roompaas.chat.exposable.event.CommentEvent;
import com.aliyun.roompaas.chat.exposable.event.CustomMessageEvent;
import com.aliyun.roompaas.chat.exposable.event.LikeEvent;
import com.aliyun.roompaas.chat.exposable.event.MuteAllCommentEvent;
import com.aliyun.roompaas.chat.exposable.event.MuteCommentEvent;

public interface ChatEventHandler {
    void onCommentReceived(CommentEvent event);

    void onLikeReceived(LikeEvent event);

    void onCommentMutedOrCancel(MuteCommentEvent event);

    void onCommentAllMutedOrCancel(MuteAllCommentEvent event);

    void onCustomMessageReceived(CustomMessageEvent event);
}
