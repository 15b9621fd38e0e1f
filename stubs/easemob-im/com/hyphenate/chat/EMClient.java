// Stand-in for Easemob (Hyphenate) IM SDK: the client. There is no IM service here: any user name with a password logs in, and the
// state lives in this process.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.util.PathUtil;

import java.util.ArrayList;
import java.util.List;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    /**
     * Every callback in this stub runs on the main thread, whereas the Easemob SDK calls back on
     * its own threads.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private final EMChatManager chatManager = new EMChatManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private final List<EMMultiDeviceListener> multiDeviceListeners = new ArrayList<>();
    private EMOptions options = new EMOptions();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
        PathUtil.getInstance().init(context, options.getAppKey());
    }

    /**
     * This does nothing here, whereas the Easemob SDK turns its debug logging on or off.
     */
    public void setDebugMode(boolean debugMode) {
    }

    public EMOptions getOptions() {
        return options;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void addMultiDeviceListener(EMMultiDeviceListener listener) {
        multiDeviceListeners.add(listener);
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void login(String username, String password, EMCallBack callback) {
        handler.post(() -> {
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                callback.onError(EMError.INVALID_USER_NAME, "username or password is empty");
                return;
            }
            currentUser = username;
            callback.onSuccess();
            for (EMConnectionListener l : new ArrayList<>(connectionListeners)) {
                l.onConnected();
            }
        });
    }

    /**
     * The unbindToken flag is ignored here, whereas the Easemob SDK uses it to decide whether to
     * unbind the push token.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        handler.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }
}
