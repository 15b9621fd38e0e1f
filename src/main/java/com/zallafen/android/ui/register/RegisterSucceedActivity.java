/*
 * Shown after a successful registration, this screen logs the new account in with the registered
 * credentials when the user taps the login button. The account and password arrive as intent
 * extras from start(). After the server accepts the login, the code stores the profile locally,
 * restarts the download manager and reconciles the selected majors. It then opens the main screen
 * and closes itself.
 */
package com.zallafen.android.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.MD5Util;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.zallafen.android.MainActivity;
import com.zallafen.android.databinding.ActivityRegisterSucceedBinding;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.login.LoginData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterSucceedActivity extends BaseActivity {
    /**
     * Read once in onCreate and reused both for the login request and for what is saved to SPUtils
     * after success.
     */
    private String account;
    private String password;

    public static void start(Context context, String account, String password) {
        Intent intent = new Intent(context, RegisterSucceedActivity.class);
        // These extra keys must match the ones onCreate reads, or the fields come back null.
        intent.putExtra("account", account);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra("account");
        password = getIntent().getStringExtra("password");
        ActivityRegisterSucceedBinding binding = ActivityRegisterSucceedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> back());
        binding.btnLogin.setOnClickListener(v -> login());
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        finish();
    }

    private void login() {
        String model = DeviceUtils.getModel();
        // The password goes through MD5Util.shaEncrypt before sending. The raw password is what
        // gets stored locally on success.
        Network.getInstance().getLoginApi().login(account, MD5Util.shaEncrypt(password),
                        "android", App.getInstance().getDeviceId_2(), model, Utils.getAndroidID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<LoginData>() {
                    @Override
                    public void onSuccess(LoginData loginData) {
                        // A successful response with no body shows a toast and leaves the user on
                        // this screen.
                        if (loginData == null) {
                            ToastUtil.showToast("数据有误");
                            return;
                        }
                        SPUtils.putString("ID", account);
                        SPUtils.putString("sp_key_password", password);
                        SPUtils.putString("sp_key_nickname", loginData.getUserInfo().getNickname());
                        SPUtils.putString("sp_key_user_avatar", loginData.getUserInfo().getAvatar());
                        App.getInstance().setMyUserId(loginData.getUserInfo().getId());
                        // Reset runs before init so the download manager starts again for the
                        // newly set user id.
                        DownloadManager.getInstance().reset();
                        DownloadManager.getInstance().init();
                        setSelectMajors(loginData.getUserInfo().getMajorId());

                        EventUtils.postEvent("event_login_success");
                        // Finishing after launching the main screen keeps this page off the back
                        // stack.
                        MainActivity.start(getContext());
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * The server's list wins when it has one. For example, a server value like "3,7" overwrites
     * the locally held ids. When the server list is empty and local ids exist, the local ids are
     * uploaded instead. If both are empty, nothing happens.
     */
    private void setSelectMajors(String userMajorIds) {
        String majorIds = App.getInstance().getMajorIds();
        if (TextUtils.isEmpty(userMajorIds)) {
            if (!TextUtils.isEmpty(majorIds)) {
                uploadMajorIds(majorIds);
            }
        } else {
            App.getInstance().setMajorIds(userMajorIds);
        }
    }

    private void uploadMajorIds(String majorIds) {
        // Only a failure is shown to the user, as a short toast. A success needs no follow-up
        // here.
        Network.getInstance().getAppApi().upLoadMajorIds(majorIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }

                    @Override
                    public void onSuccess(Object data) {

                    }
                });
    }
}
