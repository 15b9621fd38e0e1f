// Stand-in for Easemob (Hyphenate) IM SDK: the messages with one user, group or chat room. All messages are kept in memory and all are
// loaded, so there is never more to load from the database.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {

    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation() {
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return Collections.emptyList();
    }

    /** Only the user's own sent messages are kept, so none is ever unread. */
    public void markMessageAsRead(String messageId) {
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }
}
