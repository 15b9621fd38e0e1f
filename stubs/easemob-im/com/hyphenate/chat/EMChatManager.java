// Stand-in for Easemob (Hyphenate) IM SDK: conversations and sending. A sent message is kept in its conversation and its status
// callback reports the outcome; no other user sends anything.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    EMChatManager() {
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation();
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Everything is already local, so there is nothing older to fetch. */
    public void fetchHistoryMessages(String conversationId, EMConversation.EMConversationType type, int pageSize, String startMsgId) {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike the real SDK, nothing goes to a server: the message is stored locally and succeeds
     * whenever a user is logged in.
     */
    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.INPROGRESS);
        EMClient client = EMClient.getInstance();
        client.handler.post(() -> {
            String user = client.getCurrentUser();
            if (user == null) {
                message.onSent(null, false, EMError.USER_NOT_LOGIN, "User is not logged in");
                return;
            }
            EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.ChatRoom
                    ? EMConversation.EMConversationType.ChatRoom
                    : message.getChatType() == EMMessage.ChatType.GroupChat
                    ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
            getConversation(message.getTo(), type, true).add(message);
            message.onSent(user, true, 0, null);
        });
    }
}
