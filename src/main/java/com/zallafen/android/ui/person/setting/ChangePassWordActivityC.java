/*
 * Screen for changing the account password. It validates the old, new and confirmation fields both
 * while the user types and when the modify button is pressed. It then sends all three values, each
 * hashed with MD5Util.shaEncrypt, to the resetPassword API. On success it clears the stored
 * password, logs the device out and opens the login screen. Network calls subscribe on the IO
 * scheduler and deliver on the main thread, and logout starts only from the success callback of
 * resetPassword.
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

public class ChangePassWordActivityC extends BaseActivity {
    private ActivityChangepsswordBinding binding;

    /**
     * Launcher that passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePassWordActivityC.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangepsswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The listeners use the binding, so setListener has to run after binding is assigned.
        setListener();
    }

    public void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // textChanges and throttleFirstClick come from BaseActivity. Each watcher clears the
        // field's error, then sets it again if the rule fails, so the message follows the current
        // text. Length must be 6 to 16 inclusive: 5 or 17 characters show the error, while 6 and
        // 16 do not.
        textChanges(binding.etOldPassword, s-> {
            binding.oldPasswordLayout.setError("");
            if(s.length() < 6 || s.length() > 16) {
                binding.oldPasswordLayout.setError("密码长度在6-16位之间");
            }
        });

        textChanges(binding.etNewPassword, s-> {
            binding.newPasswordLayout.setError("");
            if(s.length() < 6 || s.length() > 16) {
                binding.newPasswordLayout.setError("密码长度在6-16位之间");
            }
        });

        textChanges(binding.etConfirmPassword, s-> {
            binding.confirmPasswordLayout.setError("");
            // Compares against the new password's current text only when the confirmation text
            // changes. Editing the new password afterwards does not re-run this check.
            if(!TextUtils.equals(binding.etNewPassword.getText(), s)) {
                binding.confirmPasswordLayout.setError("两次输入的新密码不一致");
            }
        });

        throttleFirstClick(binding.btnModify, o->modify());
    }

    private void modify() {
        String oldPassword = binding.etOldPassword.getText().toString();
        String newPassword = binding.etNewPassword.getText().toString();
        String confirmNewPassword = binding.etConfirmPassword.getText().toString();
        // Checks run in order and stop at the first failure, so each tap sets at most one error,
        // and a request is sent only if every check passes.
        if(TextUtils.isEmpty(oldPassword)) {
            binding.oldPasswordLayout.setError("旧密码不能为空");
            return;
        }
        if(oldPassword.length() < 6 || oldPassword.length() > 16) {
            binding.oldPasswordLayout.setError("密码长度在6-16位之间");
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            binding.newPasswordLayout.setError("新密码密码不能为空");
            return;
        }
        if(newPassword.length() < 6 || newPassword.length() > 16) {
            binding.newPasswordLayout.setError("密码长度在6-16位之间");
            return;
        }
        if (TextUtils.isEmpty(confirmNewPassword)) {
            binding.confirmPasswordLayout.setError("确认密码不能为空");
            return;
        }
        // 调用接口密码修改
        Network.getInstance().getAppApi().resetPassword(MD5Util.shaEncrypt(oldPassword), MD5Util.shaEncrypt(newPassword), MD5Util.shaEncrypt(confirmNewPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>(){
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showToast("修改密码成功！请重新登录");
                        // Empties the value stored under sp_key_password before the logout request
                        // starts.
                        SPUtils.putString("sp_key_password", "");
                        logout();
                    }

                    @Override
                    public void onFail(String msg) {
                        // Shows the server message when there is one, otherwise a generic failure
                        // text.
                        ToastUtil.showToast(TextUtils.isEmpty(msg) ? "修改密码失败" : msg);
                    }
                });
    }

    private void logout(){
        // Sends the device's Android ID to the logout API. Clearing the app session, going to the
        // login screen, posting the event and finishing this screen all happen only in the success
        // callback.
        Network.getInstance().getAppApi().logout(Utils.getAndroidID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>(){
                    @Override
                    public void onSuccess(String s1) {
                        App.getInstance().logout();
                        // 跳转登录页
                        ActivityJumpUtil.jumpToLogin(getContext());
                        EventUtils.postEvent("event_logout_success");
                        // 关闭当前页面
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
}
