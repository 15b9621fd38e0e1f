// Stand-in for Tencent IM SDK: messages of the groups in this process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {

    private final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        return new V2TIMMessage(elem, null);
    }

    /** Stores the message in the group's history, reports success, then hands it to the listeners. */
    public void sendMessage(V2TIMMessage message, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.handler.post(() -> {
            if (manager.getLoginUser() == null) {
                if (callback != null) {
                    callback.onError(6014, "not logged in");
                }
                return;
            }
            message.stamp(manager.getLoginUser(), groupID);
            List<V2TIMMessage> list = history.get(groupID);
            if (list == null) {
                list = new ArrayList<>();
                history.put(groupID, list);
            }
            list.add(message);
            if (callback != null) {
                callback.onSuccess(message);
            }
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(listeners)) {
                l.onRecvNewMessage(message);
            }
        });
    }

    /** Returns up to count of the newest messages of the option's group, oldest first. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getInstance().handler.post(() -> {
            List<V2TIMMessage> list = history.get(option.getGroupID());
            List<V2TIMMessage> result = new ArrayList<>();
            if (list != null) {
                // The option's get type is never read, so this always takes the newest messages;
                // the real SDK pages through history by that type.
                int count = option.getCount() > 0 ? option.getCount() : list.size();
                result.addAll(list.subList(Math.max(0, list.size() - count), list.size()));
            }
            callback.onSuccess(result);
        });
    }
}
