/*
 * Runs the first step of changing the account's phone number. It reads the current number stored
 * under "ID", shows it through PrivacyProtectionUtil.parseNickname, requests a verification code
 * for it and submits the entered code with checkOldPhone. When the server accepts the code it
 * opens UpdateTelephoneActivity with request code 123, and onActivityResult passes an OK result
 * back to its own caller before closing. A 60-second countdown locks the code button after each
 * sent code, and onDestroy cancels it.
 */
package com.zallafen.android.ui.person.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.PrivacyProtectionUtil;
import com.quavonex.common.util.RSAUtil;
import com.quavonex.common.util.SPUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.zallafen.android.databinding.ActivityBindTelephoneBinding;
import com.zallafen.android.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 绑定手机号
 */
public class BindTelephoneActivity extends BaseActivity {
    private ActivityBindTelephoneBinding binding;

    /**
     * Set only by startCountDown, so it is null until the first code is sent, which is why
     * onDestroy checks it.
     */
    private CountDownTimer timer;
    /**
     * Starts empty so the field is not null before onCreate reads the stored value; the same
     * string is used for both the code request and the check.
     */
    private String mobile = "";


    /**
     * Callers must read the result in onActivityResult; RESULT_OK comes back only when the update
     * screen itself returned OK.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, BindTelephoneActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindTelephoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // If nothing is stored under "ID", mobile stays empty and both requests are made with the
        // empty string.
        mobile = SPUtils.getString("ID", "");
        binding.tvMobile.setText(PrivacyProtectionUtil.parseNickname(mobile));
        setListener();
    }

    private void setListener() {
        throttleFirstClick(binding.btnGetCode, view -> {
            getVerifyCode();
        });
        throttleFirstClick(binding.btnNext, view -> {
            next();
        });
    }

    private void getVerifyCode() {
        // The number is encrypted with RSAUtil for the code request; the second argument, 3, is
        // passed to the API as it stands.
        String encypyt = RSAUtil.encypyt(mobile);
        Network.getInstance().getCommonApi()
                .getVerifyCode(encypyt, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showShort("验证码已发送");
                        // The countdown starts only after the server confirms sending, so a failed
                        // request leaves the button usable at once.
                        startCountDown();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);

                    }
                });
    }

    private void next() {
        KeyboardUtils.hideSoftInput(this);
        String verifyCode = binding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showShort("请输入验证码");
            return;
        }
        // Disabling the button before the request blocks a second submit while one is in flight;
        // both callbacks re-enable it.
        binding.btnNext.setEnabled(false);
        Network.getInstance().getAppApi()
                .checkOldPhone(1, mobile, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showToast("验证旧手机号成功！");
                        // 123 must match the check in onActivityResult, which closes this screen
                        // when the next step returns.
                        UpdateTelephoneActivity.start(getActivity(), 123);
                        binding.btnNext.setEnabled(true);

                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                        binding.btnNext.setEnabled(true);
                    }
                });
    }


    private void startCountDown() {
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the seconds, so 59500 ms left shows 59.
                binding.btnGetCode.setText(StringUtil.format("%d秒后重发", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.btnGetCode.setEnabled(true);
                binding.btnGetCode.setText("重新获取");
            }
        };
        // The button stays disabled for the whole 60 seconds and is re-enabled only by onFinish.
        binding.btnGetCode.setEnabled(false);
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops later ticks from touching the binding after the activity is
            // destroyed.
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the update screen closes this one, but OK is forwarded only when the
        // number was changed; a cancelled update still finishes with the default result.
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }
}
