// Stand-in for Tencent IM SDK: login and groups. There is no IM service here: groups live in this process, a group text
// message is stored in the group's history and handed back to the message listeners.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    final Handler handler = new Handler(Looper.getMainLooper());
    final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final List<V2TIMGroupListener> groupListeners = new ArrayList<>();
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    /**
     * Every argument is ignored and no listener is kept, so onKickedOffline never fires here; the
     * real SDK sets itself up for the app ID and reports connection events to the listener.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        return true;
    }

    /**
     * The user signature is not checked here; the real SDK has the service verify it before login
     * succeeds.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        handler.post(() -> {
            if (userID == null || userID.isEmpty()) {
                callback.onError(6017, "invalid userID");
                return;
            }
            loginUser = userID;
            callback.onSuccess();
        });
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        handler.post(callback::onSuccess);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        handler.post(() -> {
            if (loginUser == null) {
                callback.onError(6014, "not logged in");
                return;
            }
            // An unknown group ID is created on the spot here, whereas the real SDK fails to join
            // a group that does not exist.
            Set<String> members = groupMembers.get(groupID);
            if (members == null) {
                members = new LinkedHashSet<>();
                groupMembers.put(groupID, members);
            }
            if (!members.add(loginUser)) {
                callback.onError(10013, "already group member");
                return;
            }
            callback.onSuccess();
            List<V2TIMGroupMemberInfo> entered = Collections.singletonList(new V2TIMGroupMemberInfo(loginUser));
            for (V2TIMGroupListener l : new ArrayList<>(groupListeners)) {
                l.onMemberEnter(groupID, entered);
            }
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        handler.post(() -> {
            Set<String> members = groupMembers.get(groupID);
            if (members == null || !members.remove(loginUser)) {
                callback.onError(10007, "not a group member");
                return;
            }
            callback.onSuccess();
            V2TIMGroupMemberInfo left = new V2TIMGroupMemberInfo(loginUser);
            for (V2TIMGroupListener l : new ArrayList<>(groupListeners)) {
                l.onMemberLeave(groupID, left);
            }
        });
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public V2TIMMessage sendGroupTextMessage(String text, String groupID, int priority,
                                             V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = MESSAGE_MANAGER.createTextMessage(text);
        MESSAGE_MANAGER.sendMessage(message, groupID, callback);
        return message;
    }
}
