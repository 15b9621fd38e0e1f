/*
 * Runs the password-reset-by-phone screen: each of the three inputs is checked as the user types,
 * and the reset button is enabled only while all three pass together. The get-code button
 * validates the number, sends it through RSAUtil.encypyt to request a code, and on success starts
 * a 60-second cooldown on that button. Reset re-checks the fields, disables its button during the
 * request, and on success goes to login and closes this screen. The handlers share the view
 * binding set in onCreate and the timer that onDestroy cancels.
 */
package com.zallafen.android.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.MD5Util;
import com.quavonex.common.util.RSAUtil;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.zallafen.android.databinding.ActivityForgetPasswordBinding;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.ActivityJumpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 忘记密码界面
 *
 */
public class ForgetPassWordActivity extends BaseActivity {

    /**
     * Assigned in onCreate before setListener, since every listener and request callback reads the
     * views through it.
     */
    private ActivityForgetPasswordBinding binding;
    /**
     * Stays null until a code request succeeds, and is kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPassWordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView, because the listeners registered here use the inflated
        // binding.
        setListener();
    }

    public void setListener() {
        // Each watcher clears its field's error with "", sets a message only if the new text
        // fails, then recomputes the button from all three fields, because one field alone cannot
        // decide it.
        textChanges(binding.etMobile, s -> {
            binding.mobileLayout.setError("");
            if (!RegexUtils.isMobileSimple(s)) {
                binding.mobileLayout.setError("请输入正确格式的手机号");
            }
            updateBtnState();
        });
        textChanges(binding.etVerifyCode, s -> {
            binding.verifyCodeLayout.setError("");
            // Only the length is checked, so any six characters, digits or not, clear this error.
            if (s.length() != 6) {
                binding.verifyCodeLayout.setError("请输入6位数字验证码");
            }
            updateBtnState();
        });
        textChanges(binding.etPassword, s -> {
            binding.passwordLayout.setError("");
            if (s.length() < 6 || s.length() > 16) {
                binding.passwordLayout.setError("密码长度请设置在6-16位之间");
            }
            updateBtnState();
        });

        throttleFirstClick(binding.btnGetCode, o -> {
            getVerifyCode();
        });
        throttleFirstClick(binding.btnReset, o -> {
            reset();
        });
    }

    /**
     * 检查数据可用性，是否允许重置密码
     */
    private void updateBtnState() {
        String username = binding.etMobile.getText().toString();
        String password = binding.etPassword.getText().toString();
        String code = binding.etVerifyCode.getText().toString();
        // Password length must be 6 to 16 inclusive and the code exactly 6 characters; a
        // 5-character password or a 7-character code keeps reset disabled.
        boolean enable = RegexUtils.isMobileSimple(username)
                && password.length() >= 6 && password.length() <= 16
                && code.length() == 6;
        binding.btnReset.setEnabled(enable);
    }

    private void getVerifyCode() {
        String username = binding.etMobile.getText().toString();
        if (TextUtils.isEmpty(username)) {
            binding.mobileLayout.setError("请输入手机号");
            return;
        }
        // Uses RegexUtils.isMobileExact, a different check from the isMobileSimple used by the
        // watcher and the button state.
        if (!RegexUtils.isMobileExact(username)) {
            binding.mobileLayout.setError("请输入正确格式的手机号");
            return;
        }
        // Only this request sends the number through RSAUtil.encypyt; the trailing 4 is passed
        // unchanged.
        String mobile = RSAUtil.encypyt(username);
        Network.getInstance()
                .getCommonApi()
                .getVerifyCode(mobile, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showShort("验证码已发送");
                        // The countdown starts only on success, so after a failure the button
                        // stays usable for a retry.
                        startCountDown();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void reset() {
        // Runs before validation, so the keyboard closes even when a check below returns early.
        KeyboardUtils.hideSoftInput(this);
        String mobile = binding.etMobile.getText().toString();
        String password = binding.etPassword.getText().toString();
        // The checks run in order (mobile empty, code empty, password empty, password length), and
        // the first failure marks only that field and stops.
        if (TextUtils.isEmpty(mobile)) {
            binding.mobileLayout.setError("手机号不能为空");
            return;
        }
        String code = binding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            binding.verifyCodeLayout.setError("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            binding.passwordLayout.setError("密码不能为空");
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            binding.passwordLayout.setError("密码长度请设置在6-16位之间");
            return;
        }

        // Blocks repeat submits while the request runs; onFail re-enables it, and on success the
        // screen finishes.
        binding.btnReset.setEnabled(false);
        Network.getInstance()
                .getAppApi()
                .forgetPassword(mobile, code, MD5Util.shaEncrypt(password), 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showToast("重置密码成功！");
                        // Opens login first, then finish() removes this screen from the back
                        // stack.
                        ActivityJumpUtil.jumpToLogin(getContext());
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        binding.btnReset.setEnabled(true);
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void startCountDown() {
        // 60,000 ms in total, ticking every 1,000 ms.
        timer = new CountDownTimer(1 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 42,500 ms left shows 42 seconds.
                binding.btnGetCode.setText(StringUtil.format("%d秒后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the button with retry text once the full minute has passed.
                binding.btnGetCode.setEnabled(true);
                binding.btnGetCode.setText("重新获取");
            }
        };

        // Disabling before start stops another request during the countdown, so a second timer is
        // not created while one runs.
        binding.btnGetCode.setEnabled(false);
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever sent; cancelling stops ticks from updating views
        // after destroy.
        if (timer != null) {
            timer.cancel();
        }
    }
}
