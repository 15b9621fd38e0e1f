/*
 * Lets a user sign up with a phone number, password and SMS verification code, then hands off to a
 * success screen. The static start methods put the invite code and numeric type into the intent,
 * and onCreate reads them back before wiring listeners and building the agreement links. Field
 * edits show live error hints. getVerifyCode sends the encrypted number and, on success, runs a
 * 60-second countdown on the code button. register re-validates, submits, and on code 0 returns
 * RESULT_OK and finishes. The timer field is shared between startCountDown and onDestroy.
 */
package com.zallafen.android.ui.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.MD5Util;
import com.quavonex.common.util.RSAUtil;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.zallafen.android.R;
import com.zallafen.android.databinding.ActivityRegisterBinding;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.ProtocolWebViewActivity;
import com.zallafen.android.ui.login.UserProtocolDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {
    private ActivityRegisterBinding binding;
    private CountDownTimer timer;
    /**
     * userProtocol and typeName start empty and are passed as they are to the protocol dialog;
     * nothing in this class assigns them later.
     */
    private String userProtocol = "";
    private String typeName = "";
    /**
     * Set in onCreate from the "type" extra, defaulting to 1 when absent, and sent unchanged with
     * the register request.
     */
    private int type;
    /**
     * May be null when launched without an invite code; register sends an empty string in that
     * case.
     */
    private String invitacionCode;

    /**
     * Adds no extras, so type falls back to 1 and the invite code is null; the caller learns of a
     * successful sign-up through the launcher's RESULT_OK.
     */
    public static void start(Context context, ActivityResultLauncher<Intent> resultLauncher) {
        Intent intent = new Intent(context, RegisterActivity.class);
        resultLauncher.launch(intent);
    }

    public static void start(Context context, String invitacion_code, String type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("invite_code", invitacion_code);
        // A non-numeric type such as "abc" throws here, so no "type" extra is stored and onCreate
        // uses the default of 1.
        try {
            intent.putExtra("type", Integer.parseInt(type));
        } catch (NumberFormatException e) {
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        invitacionCode = getIntent().getStringExtra("invite_code");
        type = getIntent().getIntExtra("type", 1);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setListener();
        setProtocol();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Each edit clears the error first and sets it again only if the text is invalid, so valid
        // text leaves the field without an error.
        textChanges(binding.etAccount, text -> {
            binding.accountLayout.setError("");
            if (!RegexUtils.isMobileExact(text)) {
                binding.accountLayout.setError("请输入正确格式的手机号");
            }
        });
        textChanges(binding.etPassword, text -> {
            binding.passwordLayout.setError("");
            // Same 6–16 bounds that register enforces: 5 characters shows the error, 16 does not.
            if (text.length() < 6 || text.length() > 16) {
                binding.passwordLayout.setError("密码长度请设置在6-16位之间");
            }
        });
        textChanges(binding.etVerifyCode, text -> {
            binding.verifyCodeLayout.setError("");
            // This live check wants exactly 6 characters, while register itself only rejects an
            // empty code.
            if (text.length() != 6) {
                binding.verifyCodeLayout.setError("请输入6位数字验证码");
            }
        });
        throttleFirstClick(binding.btnGetCode, v -> {
            getVerifyCode();
        });
        throttleFirstClick(binding.btnRegister, v -> {
            register();
        });
        // The register button follows the agreement checkbox, so unchecking it disables
        // registration.
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.btnRegister.setEnabled(isChecked);
        });

        binding.tvUserProtocol.setOnClickListener(v -> {
            UserProtocolDialogFragment dialogFragment = UserProtocolDialogFragment.newInstance(typeName, userProtocol);
            dialogFragment.show(getSupportFragmentManager(), "tag");
            // Not cancelable, so the user has to leave the dialog through its own controls.
            dialogFragment.setCancelable(false);
        });
    }

    private void getVerifyCode() {
        KeyboardUtils.hideSoftInput(this);
        String trim = binding.etAccount.getText().toString();
        // Each check returns early, so no request is sent until the number is non-empty and
        // matches RegexUtils.isMobileExact.
        if (TextUtils.isEmpty(trim)) {
            binding.accountLayout.setError("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(trim)) {
            binding.accountLayout.setError("请输入正确格式的手机号");
            return;
        }

        // The raw number goes through RSAUtil.encypyt, and only that result is sent in the
        // request.
        String rsaTel = RSAUtil.encypyt(trim);
        Network.getInstance().getCommonApi().getVerifyCode(rsaTel, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showShort("验证码已发送");
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable right away.
                        startCountDown();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void register() {
        KeyboardUtils.hideSoftInput(this);
        String account = binding.etAccount.getText().toString();
        String password = binding.etPassword.getText().toString();
        // Unlike getVerifyCode, the account is only checked for being non-empty here, not for
        // phone format.
        if (TextUtils.isEmpty(account)) {
            binding.accountLayout.setError("手机号不能为空");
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
        String verifyCode = binding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            binding.verifyCodeLayout.setError("验证码不能为空");
            return;
        }

        // The password passes through MD5Util.shaEncrypt before sending, and the phone number
        // fills three of the request's arguments.
        Network.getInstance().getCommonApi().register(account, MD5Util.shaEncrypt(password), account, account, verifyCode, type, TextUtils.isEmpty(invitacionCode) ? "" : invitacionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // These two server codes put the server's message under the matching input
                    // field instead of in a toast, and are checked before the success code 0.
                    if (data.code == 1008) {
                        binding.accountLayout.setError(data.msg);
                        return;
                    }
                    if (data.code == 1031) {
                        binding.verifyCodeLayout.setError(data.msg);
                        return;
                    }
                    if (data.code == 0) {
                        ToastUtil.showToast("注册成功");
                        // The success screen receives the phone number and the password as typed,
                        // not the encrypted form sent to the server.
                        RegisterSucceedActivity.start(getContext(), account, password);
                        // RESULT_OK lets a caller that used the launcher variant of start react to
                        // the new account.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.showShort(data.msg);
                    }
                }, e -> {
                    // Any error in the request stream, such as a network failure, ends in this
                    // generic toast and leaves the form as it was.
                    ToastUtil.showShort("注册失败");
                });
    }

    private void setProtocol() {
        // Span offsets depend on this text: 《用户协议》 occupies indices 0–5, so its end is 6
        // (exclusive); 和 sits at 6, and 《隐私政策》 spans 7 up to 13. Changing the wording means
        // recounting both ranges.
        Spannable spannable = new SpannableString("《用户协议》和《隐私政策》");
        //用户协议
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ProtocolWebViewActivity.start(RegisterActivity.this,
                        "用户协议", "https://www.edu-portal.example/mobileApp/userAgreement/agreementPolicyInfoPage1");
            }
        }, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorTheme)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ProtocolWebViewActivity.start(RegisterActivity.this,
                        "隐私政策", "https://www.edu-portal.example/mobileApp/userAgreement/agreementPolicyInfoPage2");
            }
        }, 7, 7 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorTheme)), 7, 7 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvUserProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvUserProtocol.setText(spannable);
    }

    private void startCountDown() {
        // Runs 60 seconds with a tick every second; a tick at 59,400 ms shows 59 because of
        // integer division.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                binding.btnGetCode.setText(StringUtil.format("%d秒后重新获取", second));
            }

            @Override
            public void onFinish() {
                binding.btnGetCode.setEnabled(true);
                binding.btnGetCode.setText("重新获取");
            }
        };
        // Disabled so no new request can be sent until onFinish enables the button again.
        binding.btnGetCode.setEnabled(false);
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer is null when no code was ever requested; cancelling stops later ticks from writing
        // to the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }
}
