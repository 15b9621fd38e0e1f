// Stand-in for Easemob (Hyphenate) IM SDK: a chat room.
package com.hyphenate.chat;

import java.util.LinkedHashSet;
import java.util.Set;

public class EMChatRoom {
    final String id;
    final Set<String> members = new LinkedHashSet<>();
    String announcement = "";

    EMChatRoom(String id) {
        this.id = id;
    }

    public int getMemberCount() {
        return members.size();
    }
}
