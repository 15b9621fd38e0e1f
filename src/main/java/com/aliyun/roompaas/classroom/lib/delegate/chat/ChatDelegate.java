/*
 * Connects a ChatService to a ChatListFragment for the classroom screen. It loads the newest page
 * of comments, sends typed text through the service, and turns incoming comment and mute events
 * into list entries, system messages and input-state changes. The activity and service are held
 * only through weak references, so the service methods read them again on each call and stop if
 * they are gone. Every async callback and event handler checks isDestroyed before touching the
 * fragment. addEventHandler registers this object for events, and destroy unregisters it, clears
 * both references and destroys the fragment.
 */
package com.aliyun.roompaas.classroom.lib.delegate.chat;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.dingpaas.chat.CommentModel;
import com.aliyun.roompaas.base.callback.UICallback;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.model.PageModel;
import com.aliyun.roompaas.base.util.CollectionUtil;
import com.aliyun.roompaas.base.util.CommonUtil;
import com.aliyun.roompaas.base.util.EventHandlerUtil;
import com.aliyun.roompaas.base.util.ThreadUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.chat.CommentSortType;
import com.aliyun.roompaas.chat.SampleChatEventHandler;
import com.aliyun.roompaas.chat.exposable.ChatService;
import com.aliyun.roompaas.chat.exposable.CommentParam;
import com.aliyun.roompaas.chat.exposable.event.CommentEvent;
import com.aliyun.roompaas.chat.exposable.event.MuteAllCommentEvent;
import com.aliyun.roompaas.chat.exposable.event.MuteCommentEvent;
import com.aliyun.roompaas.classroom.lib.activity.ClassroomActivity;
import com.aliyun.roompaas.classroom.lib.fragment.feature.ChatListFragment;
import com.aliyun.roompaas.classroom.lib.model.MessageModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChatDelegate extends SampleChatEventHandler implements ChatListFragment.ISend, ISystemMessage {

    public static final String TAG = "ChatDelegate";
    /**
     * The application context is taken once in the constructor and used only by toast, so no
     * strong reference to the activity is kept here.
     */
    private final Context context;

    private final Reference<ClassroomActivity> activityRef;
    private final String userId;
    private final Reference<ChatService> chatServiceRef;

    private Runnable dismissAction;

    /**
     * When true, toast only logs and never shows anything.
     */
    private final boolean muteToastHint;

    public ChatDelegate(ClassroomActivity activity, String userId, ChatService chatService, Runnable dismissAction,
                        boolean muteToastHint) {
        this.context = activity.getApplicationContext();
        this.activityRef = new WeakReference<>(activity);
        this.userId = userId;
        this.chatServiceRef = new WeakReference<>(chatService);
        this.dismissAction = dismissAction;
        this.muteToastHint = muteToastHint;
    }

    /**
     * Returns the same cached fragment on every call after the first, because ofChatListFragment
     * creates it only once.
     */
    public Fragment offerDialogFragment() {
        return ofChatListFragment();
    }

    /**
     * Registers this delegate with the service held in chatServiceRef; destroy undoes this through
     * the same reference.
     */
    public void addEventHandler() {
        EventHandlerUtil.addEventHandler(chatServiceRef, this);
    }

    @Override
    public void addSystemMessage(final String message) {
        Logger.i(TAG, "addSystemMessage: " + message);
        // Posted to the UI thread so callers on any thread can use it; the destroyed check runs
        // inside the Runnable, so a delegate destroyed before it runs leaves the fragment
        // untouched.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) {
                    return;
                }
                ofChatListFragment().addSystemMessage(message);
            }
        });
    }

    /**
     * Requests page 1 with up to 100 comments, newest first, and appends them to the list; does
     * nothing once the service has been collected.
     */
    public void loadComment() {
        ChatService chatService = Utils.getRef(chatServiceRef);
        if (chatService == null) {
            Logger.i(TAG, "loadComment: end--invalid param: " + chatService);
            return;
        }

        CommentParam param = new CommentParam();
        param.pageNum = 1;
        param.pageSize = 100;
        param.sortType = CommentSortType.TIME_DESC;
        chatService.listComment(param, new Callback<PageModel<CommentModel>>() {
            @Override
            public void onSuccess(PageModel<CommentModel> commentModel) {
                if (isDestroyed()) {
                    return;
                }

                List<CommentModel> list = commentModel.list;
                // A null or empty page adds nothing; otherwise each comment is wrapped with its
                // creator nick and content in list order, so with TIME_DESC the newest comment
                // leads the batch.
                if (CollectionUtil.isNotEmpty(list)) {
                    List<MessageModel> messageModelList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        CommentModel comment = list.get(i);
                        messageModelList.add(new MessageModel(comment.creatorNick, comment.content, comment));
                    }
                    ofChatListFragment().addMessage(messageModelList);
                }
            }

            @Override
            public void onError(String error) {
                if (isDestroyed()) {
                    return;
                }
                // Failures reach the user only as a toast, which muteToastHint can silence.
                toast("拉取弹幕列表失败: " + error);
            }
        });
    }

    @Override
    public void onSend(String text, Callback<String> callback) {
        // Empty text only shows a hint toast and returns without calling callback; a collected
        // service also returns without calling it.
        if (TextUtils.isEmpty(text)) {
            toast("请先输入内容");
            return;
        }

        ChatService chatService = Utils.getRef(chatServiceRef);
        if (chatService == null) {
            Logger.i(TAG, "onSend: end--invalid param: " + chatService);
            return;
        }

        // A single wrapper around the caller's callback serves both outcomes, and results that
        // arrive after destroy are dropped before reaching it.
        final UICallback<String> uiCallback = new UICallback<>(callback);
        chatService.sendComment(text, new Callback<String>() {
            @Override
            public void onSuccess(String comment) {
                if (isDestroyed()) {
                    return;
                }
                Logger.i(TAG, "发送成功: " + comment);
                Utils.callSuccess(uiCallback, comment);
            }

            @Override
            public void onError(String error) {
                if (isDestroyed()) {
                    return;
                }
                Logger.i(TAG, "发送失败: " + error);
                Utils.callError(uiCallback, error);
            }
        });
    }

    @Override
    public void onCommentReceived(CommentEvent commentEvent) {
        if (isDestroyed()) {
            return;
        }
        ofChatListFragment().addMessage(commentEvent);
    }

    @Override
    public void onCommentMutedOrCancel(MuteCommentEvent muteCommentEvent) {
        if (isDestroyed()) {
            return;
        }
        String muteAction = muteCommentEvent.mute ? "禁言" : "取消禁言";
        // If the muted user's open id equals this user's id, the message addresses the reader
        // directly; otherwise it names muteUserNick. The mute flag picks the action word, e.g.
        // true gives the muted wording.
        String userIdHint = TextUtils.equals(userId, muteCommentEvent.muteUserOpenId) ? "您" : muteCommentEvent.muteUserNick;
        String format = String.format("%s被管理员%s了", userIdHint, muteAction);
        // Goes through addSystemMessage, which posts to the UI thread and checks isDestroyed
        // again.
        addSystemMessage(format);
    }

    @Override
    public void onCommentAllMutedOrCancel(MuteAllCommentEvent muteAllCommentEvent) {
        if (isDestroyed()) {
            return;
        }
        // The same hint is shown both as a toast and as a system message, and the input is then
        // updated from the mute flag.
        String muteHint = muteAllCommentEvent.mute ? "开启了全员禁言" : "取消了全员禁言";
        String hint = String.format("管理员%s", muteHint);
        toast(hint);
        addSystemMessage(hint);
        ofChatListFragment().updateInputForAllMutedChange(muteAllCommentEvent.mute);
    }

    private void toast(CharSequence text) {
        // Shows the toast only when hints are not muted and the text is non-empty; every other
        // case is logged.
        if (!muteToastHint && !TextUtils.isEmpty(text)) {
            CommonUtil.showToast(context, text.toString());
            return;
        }
        Logger.i(TAG, "toast: end--invalid param: muteToastHint, cs= " + text);
    }

    /**
     * Creates the fragment first if it does not exist yet, so this can be called before
     * offerDialogFragment.
     */
    public void disableCommentInputForClassNotStart() {
        ofChatListFragment().disableCommentInputForClassNotStart();
    }

    public void enableCommentInputForClassStarted() {
        ofChatListFragment().enableCommentInputForClassStarted();
    }

    /**
     * Null until ofChatListFragment first runs; destroy passes it to Utils.destroy whether or not
     * it was ever created.
     */
    private ChatListFragment chatListFragment;

    private ChatListFragment ofChatListFragment() {
        if (chatListFragment == null) {
            chatListFragment = new ChatListFragment();
            // The fragment gets the activity, which is null if it has already been collected,
            // together with this delegate.
            chatListFragment.updateArguments(Utils.getRef(activityRef), this);
        }
        return chatListFragment;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Must run before Utils.clear, because the handler is removed by looking up the service
        // through chatServiceRef.
        EventHandlerUtil.removeEventHandler(chatServiceRef, this);
        Utils.clear(chatServiceRef, activityRef);
        dismissAction = null;
        Utils.destroy(chatListFragment);
    }
}
