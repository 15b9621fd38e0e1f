/*
 * Wraps the EMClient instant messaging SDK behind one shared instance. init sets the client
 * options and app key, starts the client, and registers connection and multi-device listeners. The
 * login and logout methods then work on that configured client. The private login path creates an
 * account through the chat API when login fails with code 204 and then logs in again. The public
 * path reads stored credentials and reports its result to a LoginListener.
 */
package com.quavonex.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.util.PathUtil;
import com.quavonex.chat.network.Network;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.Log;
import com.quavonex.common.util.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IMHelper {
    /**
     * Read only when initImService builds the options, so any change must be made before init
     * runs.
     */
    public static String appKey = "YOUR_ORG#YOUR_APP";
    public IMHelper() {

    }


    /**
     * Returns the instance created when the class is loaded.
     */
    public static synchronized IMHelper getInstance() {
        return instance;
    }

    public static IMHelper instance = new IMHelper();

    public void init(Context mContext) {
        Log.d("ccc", "IMHelper.init: file = " + PathUtil.getInstance().getVideoPath());
        initImService(mContext);
    }

    private void initImService(Context mContext) {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);
        // Logged before setAppKey, so this shows the options' value before this class's key is
        // applied.
        Log.d("ccc", "IMHelper.initImService: app key" +options.getAppKey());
        options.setAppKey(appKey);
        EMClient.getInstance().init(mContext, options);
        EMClient.getInstance().setDebugMode(false);
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                Log.e("ccc", "IMHelper.onConnected: ==app key === "+EMClient.getInstance().getOptions().getAppKey() );
            }

            @Override
            public void onDisconnected(int i) {
                Log.e("ccc", "IMHelper.onDisconnected: code = " + i);
                Log.d("ccc", "IMHelper.onDisconnected: app key = " +EMClient.getInstance().getOptions().getAppKey());
                // Disconnect code 206 triggers logoutIm; every other code is only logged.
                if (i == 206) {
                    logoutIm();
                }
            }
        });
        EMClient.getInstance().addMultiDeviceListener(new EMMultiDeviceListener() {
            @Override
            public void onContactEvent(int event, String target, String ext) {
                Log.e("ccc", "IMHelper.onContactEvent: code = " + event);
                Log.e("ccc", "IMHelper.onContactEvent: s = " + target);
            }

            @Override
            public void onGroupEvent(int event, String target, List<String> usernames) {
                Log.e("ccc", "IMHelper.onGroupEvent: code = " + event);
            }
        });
    }

    /**
     * createImAccount takes no arguments, so the username and password are used only for the login
     * that follows a successful call. onFail does nothing, so a failed creation ends the flow.
     */
    private void registerIm(String username, String password) {
        Network.getInstance().getChatApi().createImAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        loginIm(username, password);
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    private void loginIm(String username, String password) {
        // Returns early when the SDK reports an earlier login, so a second login is not started.
        if (EMClient.getInstance().isLoggedInBefore()) {
            return;
        }
        Log.d("ccc", "IMHelper.loginIM: username = " + username);
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("ccc", "IMHelper.onSuccess: login success");
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                Log.e("ccc", "IMHelper.onError: login code = " + i);
                Log.e("ccc", "IMHelper.onError: login e = " + s);
                // Only error 204 leads to registerIm, which calls this method again after the
                // account is created. All other errors stop here.
                if (i == 204) {
                    registerIm(username, password);
                }
            }
        });
    }

    public void loginIm(LoginListener callBack) {
        // Credentials come from SPUtils under the keys "ID" and "sp_key_im_password". If either is
        // empty, onError is reported without contacting the SDK. Unlike the private path, this one
        // does not check isLoggedInBefore and never creates an account.
        String username = SPUtils.getString("ID", "");
        String password = SPUtils.getString("sp_key_im_password", "");
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callBack.onError();
            return;
        }
        Log.d("ccc", "IMHelper.loginIm: username = " + username);
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                callBack.onSuccess();
                Log.d("ccc", "IMHelper.onSuccess: login success");
            }

            @Override
            public void onProgress(int i, String s) {
                Log.d("ccc", "IMHelper.onProgress: code = " + i);
                Log.d("ccc", "IMHelper.onProgress: s = " + s);
            }

            @Override
            public void onError(int i, String s) {
                Log.e("ccc", "IMHelper.onError: instant login code = " + i);
                Log.e("ccc", "IMHelper.onError: instant login e = " + s);
                callBack.onError();
            }
        });
    }

    public void logoutIm() {
        // The result is only logged, so callers are not told whether logout succeeded.
        EMClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
                Log.e("ccc", "IMHelper.onSuccess: logout success");
            }

            @Override
            public void onError(int i, String s) {
                Log.e("ccc", "IMHelper.onError: logout code = " + i);
                Log.e("ccc", "IMHelper.onError: logout e = " + s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Receives the outcome of the public loginIm. onError carries no details, so missing
     * credentials and SDK errors look the same to the caller.
     */
    public interface LoginListener {
        void onSuccess();
        void onError();
    }
}
