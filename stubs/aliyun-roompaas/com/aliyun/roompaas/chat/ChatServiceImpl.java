// Stand-in for Aliyun RoomPaaS SDK: the room's comments, kept in this process. A sent comment is stored and handed back to the
// room's chat handlers.
package com.aliyun.roompaas.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.dingpaas.chat.CommentModel;
import com.alibaba.dingpaas.chat.GetTopicInfoRsp;
import com.aliyun.roompaas.base.AbstractPluginService;
import com.aliyun.roompaas.base.RoomContext;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.model.PageModel;
import com.aliyun.roompaas.chat.exposable.ChatEventHandler;
import com.aliyun.roompaas.chat.exposable.ChatService;
import com.aliyun.roompaas.chat.exposable.CommentParam;
import com.aliyun.roompaas.chat.exposable.event.CommentEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ChatServiceImpl extends AbstractPluginService<ChatEventHandler> implements ChatService {

    private static final Map<String, List<CommentModel>> COMMENTS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GetTopicInfoRsp chatDetail;

    public ChatServiceImpl(RoomContext context) {
        super(context);
    }

    @Override
    public String getPluginId() {
        return "chat";
    }

    @Override
    public GetTopicInfoRsp getChatDetail() {
        return chatDetail;
    }

    @Override
    public void getChatDetail(Callback<GetTopicInfoRsp> callback) {
        handler.post(() -> {
            GetTopicInfoRsp rsp = new GetTopicInfoRsp();
            rsp.topicId = roomId;
            rsp.commentCount = comments().size();
            chatDetail = rsp;
            callback.onSuccess(rsp);
        });
    }

    @Override
    public void listComment(CommentParam param, Callback<PageModel<CommentModel>> callback) {
        handler.post(() -> {
            List<CommentModel> all = new ArrayList<>(comments());
            if (param.sortType == CommentSortType.TIME_DESC) {
                Collections.reverse(all);
            }
            int size = Math.max(1, param.pageSize);
            int from = Math.max(0, (param.pageNum - 1) * size);
            PageModel<CommentModel> page = new PageModel<>();
            page.total = all.size();
            if (from < all.size()) {
                page.list.addAll(all.subList(from, Math.min(all.size(), from + size)));
            }
            page.hasMore = from + size < all.size();
            callback.onSuccess(page);
        });
    }

    @Override
    public void sendComment(String content, Callback<String> callback) {
        sendComment(content, null, callback);
    }

    @Override
    public void sendComment(String content, Map<String, String> extension, Callback<String> callback) {
        handler.post(() -> {
            if (TextUtils.isEmpty(content)) {
                callback.onError("empty comment");
                return;
            }
            CommentModel comment = new CommentModel();
            comment.commentId = UUID.randomUUID().toString();
            comment.topicId = roomId;
            comment.content = content;
            comment.creatorId = userId;
            comment.creatorNick = roomContext.getNick();
            comment.createAt = System.currentTimeMillis();
            if (extension != null) {
                comment.extension.putAll(extension);
            }
            comments().add(comment);
            callback.onSuccess(comment.commentId);

            CommentEvent event = new CommentEvent();
            event.commentId = comment.commentId;
            event.content = comment.content;
            event.creatorId = comment.creatorId;
            event.creatorNick = comment.creatorNick;
            event.createAt = comment.createAt;
            event.extension.putAll(comment.extension);
            dispatch(h -> h.onCommentReceived(event));
        });
    }

    private List<CommentModel> comments() {
        synchronized (COMMENTS) {
            List<CommentModel> list = COMMENTS.get(roomId);
            if (list == null) {
                list = new ArrayList<>();
                COMMENTS.put(roomId, list);
            }
            return list;
        }
    }
}
