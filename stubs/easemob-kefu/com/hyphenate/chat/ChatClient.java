// Stand-in for Easemob Kefu (helpdesk) SDK: the customer-service client. It logs in through the IM client, so both share one session.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static final ChatClient INSTANCE = new ChatClient();
    private Options options;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Fails without an app key or tenant id. */
    public boolean init(Context context, Options options) {
        if (TextUtils.isEmpty(options.appkey) || TextUtils.isEmpty(options.tenantId)) {
            return false;
        }
        this.options = options;
        EMOptions emOptions = new EMOptions();
        emOptions.setAppKey(options.appkey);
        EMClient.getInstance().init(context, emOptions);
        return true;
    }

    public boolean isLoggedInBefore() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void login(String username, String password, Callback callback) {
        EMClient.getInstance().login(username, password, callback);
    }

    public void logout(boolean unbindToken, Callback callback) {
        EMClient.getInstance().logout(unbindToken, callback);
    }

    public static class Options {
        private String appkey;
        private String tenantId;
        private boolean consoleLog;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        /**
         * Stored only; unlike the SDK, this turns on no logging.
         */
        public Options setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
            return this;
        }
    }
}
