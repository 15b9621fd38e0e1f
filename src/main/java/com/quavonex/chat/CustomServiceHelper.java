/*
 * Configures the helpdesk chat client and opens a customer-service chat for the user whose id and
 * IM password are stored in SPUtils. startCustomService either opens the chat at once when a
 * session already exists, or shows a progress dialog and logs in. A login error 204 makes
 * registerCustomerService ask the server to create the IM account and then log in again. The
 * single shared instance keeps that dialog between these asynchronous callbacks, and
 * CustomBridgeActivity calls init before startCustomService.
 */
package com.quavonex.chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.quavonex.chat.network.Network;
import com.quavonex.chat.ui.custom.CustomServiceActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomServiceHelper {

    /**
     * Created by getProgressDialog just before login and dismissed by the login callbacks, so it
     * lives across the asynchronous login and register calls.
     */
    private ProgressDialog progressDialog;
    private static CustomServiceHelper instance;

    private static String tenantId = "YOUR_TENANT_ID";
    private static String serviceIMNumber = "service-im-account";
    public static String appKey = "YOUR_ORG#YOUR_APP";

    /**
     * Lazily creates the single instance; synchronized so two threads asking at once cannot build
     * two helpers with separate dialogs.
     */
    public static synchronized CustomServiceHelper getInstance() {
        if (null == instance) {
            instance = new CustomServiceHelper();
        }
        return instance;
    }
    /**
     * Passes the app key and tenant id to the helpdesk client, and initialises the UI layer only
     * when the client's init returns true.
     */
    public void init() {
        ChatClient.Options options = new ChatClient.Options();
        options.setConsoleLog(false);
        options.setAppkey(appKey);
        options.setTenantId(tenantId);
        if (ChatClient.getInstance().init(App.getInstance(), options)) {
            UIProvider.getInstance().init(App.getInstance());
        }
    }

    /**
     * The calling activity serves only as a launcher: it is finished when credentials are missing,
     * when the chat opens, or when login or account creation fails.
     */
    public void startCustomService(Activity activity) {
        String userId = SPUtils.getString("ID", "");
        String password = SPUtils.getString("sp_key_im_password", "");
        Log.d("ccc", "LoginKeFuHelper.startCustomService: userId = "+userId);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(password)) {
            activity.finish();
        } else {

            // An existing session skips the dialog and the login and opens the chat at once.
            if( ChatClient.getInstance().isLoggedInBefore()) {
                startActivity(activity);
            } else {
                progressDialog = getProgressDialog(activity);
                progressDialog.setMessage("正在呼叫客户……");
                progressDialog.show();
                loginCustomService(userId, password, activity);
            }
        }

    }

    /**
     * The callbacks read the progressDialog field, so startCustomService must set it before
     * calling this. Error 204 leads to account creation and a second login; other errors dismiss
     * the dialog and finish.
     */
    private void loginCustomService(String userId, String password, Activity activity) {
        ChatClient.getInstance().login(userId,password, new Callback() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                startActivity(activity);
            }

            @Override
            public void onError(int code, String error) {
                Log.e("ccc", "LoginKeFuHelper.onError: code = "+code);
                Log.e("ccc", "LoginKeFuHelper.onError: error = "+error);
                // 204: the IM account does not exist yet, create it and retry
                if (204 == code) {
                    registerCustomerService(userId, password, activity);
                } else {
                    progressDialog.dismiss();
                    activity.finish();
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * Results are delivered on the main thread. A success retries loginCustomService with the same
     * id and password, and a failure finishes the activity.
     */
    private void registerCustomerService(String name, String password, Activity activity) {
        Network.getInstance().getChatApi()
                .createImAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        loginCustomService(name, password, activity);
                    }

                    @Override
                    public void onFail(String message) {
                        activity.finish();
                    }
                });
    }

    /**
     * Launches the chat before finishing the launcher, so the back stack goes from the chat
     * straight to whatever preceded the launcher.
     */
    private void startActivity(Activity activity) {
        setNickName();
        CustomServiceActivity.start(activity, serviceIMNumber);
        activity.finish();
    }

    private ProgressDialog getProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        // cancelling the dialog does not abort the login
        progressDialog.setOnCancelListener(dialogInterface -> {
        });
        return progressDialog;
    }


    private void setNickName() {
    }

    /**
     * The result of logout is ignored; every callback is empty.
     */
    public void logout() {
        ChatClient.getInstance().logout(false, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }
}
