/*
 * Lets a signed-in user change their password. Length and match errors show while typing, and
 * submitting checks only that all three fields are non-empty. The three values are then passed
 * through MD5Util.shaEncrypt and sent to resetPassword. On success, the stored remembered password
 * is cleared and logout runs. Logout asks the server to end the session, then clears local app
 * state, opens login, posts a logout event and closes this screen. The server logout therefore
 * happens only after a successful password change.
 */
package com.zallafen.android.ui.person.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.MD5Util;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.zallafen.android.databinding.ActivityChangepsswordBinding;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.ActivityJumpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePassWordActivity extends BaseActivity {

    private ActivityChangepsswordBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePassWordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangepsswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setListener();
    }

    public void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());

        // The error is cleared first and set again on each edit, so it reflects only the current
        // text. For example, 5 characters shows the message and typing a 6th clears it. These
        // messages are display only, since modify does not check length.
        textChanges(binding.etOldPassword, text -> {
            binding.oldPasswordLayout.setError("");
            if (text.length() < 6 || text.length() > 16) {
                binding.oldPasswordLayout.setError("密码长度在6-16位之间");
            }
        });

        textChanges(binding.etNewPassword, text -> {
            binding.newPasswordLayout.setError("");
            if (text.length() < 6 || text.length() > 16) {
                binding.newPasswordLayout.setError("密码长度在6-16位之间");
            }
        });

        // This compares against the new-password text at the moment this field changes. Editing
        // the new password afterwards does not re-run this check.
        textChanges(binding.etConfirmPassword, text -> {
            binding.confirmPasswordLayout.setError("");
            if (!TextUtils.equals(binding.etNewPassword.getText(), text)) {
                binding.confirmPasswordLayout.setError("两次输入的新密码不一致");
            }
        });

        throttleFirstClick(binding.btnModify, v -> modify());
    }

    private void modify() {
        String oldPassword = binding.etOldPassword.getText().toString();
        String newPassword = binding.etNewPassword.getText().toString();
        String confirmPassword = binding.etConfirmPassword.getText().toString();
        // Checks run in field order and stop at the first empty one, so at most one emptiness
        // error is shown per tap.
        if (TextUtils.isEmpty(oldPassword)) {
            binding.oldPasswordLayout.setError("旧密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            binding.newPasswordLayout.setError("新密码密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            binding.confirmPasswordLayout.setError("确认密码不能为空");
            return;
        }
        // Callbacks are observed on the main thread because they show toasts and, through logout,
        // start and finish activities.
        Network.getInstance().getAppApi()
                .resetPassword(
                        MD5Util.shaEncrypt(oldPassword),
                        MD5Util.shaEncrypt(newPassword),
                        MD5Util.shaEncrypt(confirmPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showToast("修改密码成功！请重新登录");
                        //清空旧默认记住密码
                        SPUtils.putString("sp_key_password", "");
                        ChangePassWordActivity.this.logout();
                    }

                    // Failures show the server message, and the user stays on this screen.
                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * The device's Android ID is sent with the logout request. Local logout, navigation and the
     * event happen only in onSuccess.
     */
    private void logout() {
        Network.getInstance().getAppApi()
                .logout(Utils.getAndroidID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        App.getInstance().logout();
                        ActivityJumpUtil.jumpToLogin(ChangePassWordActivity.this.getContext());
                        EventUtils.postEvent("event_logout_success");
                        ChangePassWordActivity.this.finish();
                    }

                    // On failure nothing happens, so the user stays on this screen while the
                    // server session and local state are unchanged.
                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
}
