// Stand-in for Easemob (Hyphenate) IM SDK: chat rooms of this process.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatRoomManager {

    private final Map<String, EMChatRoom> rooms = new HashMap<>();
    private final List<EMChatRoomChangeListener> listeners = new ArrayList<>();

    EMChatRoomManager() {
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMClient client = EMClient.getInstance();
        client.handler.post(() -> {
            String user = client.getCurrentUser();
            if (user == null) {
                callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                return;
            }
            EMChatRoom room;
            synchronized (this) {
                room = rooms.get(roomId);
                if (room == null) {
                    room = new EMChatRoom(roomId);
                    rooms.put(roomId, room);
                }
                room.members.add(user);
            }
            callback.onSuccess(room);
            for (EMChatRoomChangeListener l : new ArrayList<>(listeners)) {
                l.onMemberJoined(roomId, user);
            }
        });
    }

    public void leaveChatRoom(String roomId) {
        EMClient client = EMClient.getInstance();
        String user = client.getCurrentUser();
        EMChatRoom room = getChatRoom(roomId);
        if (room == null || user == null || !room.members.remove(user)) {
            return;
        }
        client.handler.post(() -> {
            for (EMChatRoomChangeListener l : new ArrayList<>(listeners)) {
                l.onMemberExited(roomId, roomId, user);
            }
        });
    }

    public synchronized EMChatRoom getChatRoom(String roomId) {
        return rooms.get(roomId);
    }

    /**
     * This reads only the local room, whereas the Easemob SDK fetches the announcement from its
     * server and can throw.
     */
    public String fetchChatRoomAnnouncement(String roomId) {
        EMChatRoom room = getChatRoom(roomId);
        return room == null ? "" : room.announcement;
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }
}
