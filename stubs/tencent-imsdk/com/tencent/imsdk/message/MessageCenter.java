// Stand-in for Tencent IM SDK (imsdk-plus internals): sends core messages. There is no IM service here: a sent message is reported as sent and
// handed back to the message listeners, stamped with the logged-in user.
package com.tencent.imsdk.message;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageCenter {
    private static final MessageCenter INSTANCE = new MessageCenter();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MessageListener> listeners = new ArrayList<>();

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void sendMessage(Message message, MessageUploadProgressCallback progressCallback, IMCallback<Message> callback) {
        handler.post(() -> {
            String user = V2TIMManager.getInstance().getLoginUser();
            if (user == null) {
                callback.fail(6014, "not logged in");
                return;
            }
            message.setSenderUserID(user);
            message.setNickName(user);
            callback.success(message);
            List<Message> list = Collections.singletonList(message);
            for (MessageListener l : new ArrayList<>(listeners)) {
                l.onReceiveNewMessage(list);
            }
        });
    }
}
