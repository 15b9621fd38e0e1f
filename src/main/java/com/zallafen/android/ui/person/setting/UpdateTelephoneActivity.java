/*
 * Second step of the phone change: the user types a new number, requests a verification code for
 * it and submits the number and code through checkOldPhone with 2 as the first argument. Both
 * actions check the number with RegexUtils.isMobileExact before any request is made. On success
 * the stored password is blanked and RESULT_OK is set for BindTelephoneActivity. logout then calls
 * the server logout, clears the app session, opens the login screen, posts "event_logout_success"
 * and finishes. A 60-second countdown locks the code button after each sent code and is cancelled
 * in onDestroy.
 */
package com.zallafen.android.ui.person.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.RSAUtil;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.zallafen.android.databinding.ActivityUpdateTelephoneBinding;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.ActivityJumpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 填入手机号页面
 */
public class UpdateTelephoneActivity extends BaseActivity {
    private ActivityUpdateTelephoneBinding binding;

    private CountDownTimer timer;


    /**
     * Started by BindTelephoneActivity with request code 123; that caller treats RESULT_OK as a
     * completed change.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, UpdateTelephoneActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateTelephoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setListener();
    }

    private void setListener() {
        throttleFirstClick(binding.btnGetCode, view -> {
            getVerifyCode();
        });
        throttleFirstClick(binding.btnModify, view -> {
            modify();
        });
    }

    private void getVerifyCode() {
        String mobile = binding.etMobile.getText().toString();
        // Checks run in order, empty first and then format, so an empty field gets the
        // missing-number message rather than the format one.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showShort("请输入正确格式的手机号");
            return;
        }

        // The new number, not the old one, is encrypted and sent, so the code goes to the number
        // being bound.
        String encypyt = RSAUtil.encypyt(mobile);
        Network.getInstance().getCommonApi()
                .getVerifyCode(encypyt, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showShort("验证码已发送");
                        startCountDown();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);

                    }
                });
    }

    private void modify() {
        KeyboardUtils.hideSoftInput(this);
        // The number is read and checked again here because the field can be edited after the code
        // was requested.
        String mobile = binding.etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showShort("请输入正确格式的手机号");
            return;
        }

        String verifyCode = binding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showShort("验证码不能为空");
            return;
        }
        // Stays disabled until a callback answers, so a double tap cannot submit the change twice.
        binding.btnModify.setEnabled(false);
        Network.getInstance().getAppApi()
                .checkOldPhone(2, mobile, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showToast("修改手机号成功，登录已失效，请重新登录！");
                        // Blanks the value kept under "sp_key_password" before the session is
                        // ended.
                        SPUtils.putString("sp_key_password", "");
                        binding.btnModify.setEnabled(true);
                        // The result is set before logout starts, so it is already in place even
                        // if logout fails and the user leaves with the back button.
                        setResult(Activity.RESULT_OK);
                        logout();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                        binding.btnModify.setEnabled(true);
                    }
                });
    }

    private void logout() {
        // Utils.getAndroidID() identifies the device to the server logout call.
        Network.getInstance().getAppApi()
                .logout(Utils.getAndroidID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The local session is cleared only after the server confirms logout; on
                        // failure the user sees the message and stays on this screen.
                        App.getInstance().logout();
                        ActivityJumpUtil.jumpToLogin(getContext());
                        EventUtils.postEvent("event_logout_success");

                        // Finishing returns RESULT_OK to BindTelephoneActivity, whose
                        // onActivityResult then closes that screen too.
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }


    private void startCountDown() {
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the seconds, so 59500 ms left shows 59.
                binding.btnGetCode.setText(StringUtil.format("%d秒后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.btnGetCode.setEnabled(true);
                binding.btnGetCode.setText("重新获取");
            }
        };
        binding.btnGetCode.setEnabled(false);
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching the binding after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
