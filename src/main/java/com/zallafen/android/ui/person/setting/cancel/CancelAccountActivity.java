/*
 * Shows the account-cancellation screen. On creation it starts two independent requests, one for
 * the cancellation notice and one for the account name, and fills each view as its response
 * arrives. The screen switches between an info panel and a confirm panel. Only the confirm button
 * sends the cancel request. Only a successful cancel logs the user out, posts a logout event,
 * returns RESULT_OK to the launching activity and closes the screen. Every other exit closes the
 * screen without setting a result.
 */
package com.zallafen.android.ui.person.setting.cancel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.BarUtils;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.PrivacyProtectionUtil;
import com.zallafen.android.R;
import com.zallafen.android.databinding.ActivityCancelAccountBinding;
import com.zallafen.android.network.Network;
import com.zzhoujay.richtext.RichText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CancelAccountActivity extends AppCompatActivity {

    private ActivityCancelAccountBinding binding;

    /**
     * Launches for a result so the caller can tell a finished cancellation (RESULT_OK) from a
     * plain back-out. A back-out finishes without setResult and so reports RESULT_CANCELED.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, CancelAccountActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.INSTANCE.setStatusBarColor(this, R.color.colorTheme);
        binding = ActivityCancelAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Listeners are set before either request starts. binding must already be assigned,
        // because every callback writes through it.
        setListener();
        loadInfo();
        getAccount();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        binding.ivBack2.setOnClickListener(view -> {
            finish();
        });

        binding.btnCancel.setOnClickListener(view -> {
            finish();
        });

        // Shows the confirm panel in place of the info panel, and ivClose below reverses this, so
        // exactly one of the two panels is visible after either tap.
        binding.btnCancelAccount.setOnClickListener(view -> {
            binding.confirmLayout.setVisibility(View.VISIBLE);
            binding.infoLayout.setVisibility(View.GONE);
        });

        binding.ivClose.setOnClickListener(view -> {
            binding.confirmLayout.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.VISIBLE);
        });

        binding.btnConfirm.setOnClickListener(view -> {
            cancelAccount();
        });
    }

    private void loadInfo() {
        // Renders the server's content string as HTML into tvInfo. A null payload, empty content
        // or a failed request leaves tvInfo as it was laid out.
        Network.getInstance().getAppApi().getCancelAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CancelAccountInfo>() {
                    @Override
                    public void onSuccess(@Nullable CancelAccountInfo data) {
                        if (data == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(data.getContent())) {
                            RichText.fromHtml(data.getContent()).into(binding.tvInfo);
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    private void cancelAccount() {
        Network.getInstance().getAppApi().cancelAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object data) {
                        // Only a successful cancellation reaches clearData. A failure leaves the
                        // confirm panel open and shows no message.
                        clearData();
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    // 退出账号
    private void clearData() {
        // Logs out locally first, then posts event_logout_success before the result is set.
        App.getInstance().logout();
        EventUtils.postEvent("event_logout_success");
        // setResult has to run before finish, or the activity that called start would not receive
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    // 获取账号
    private void getAccount() {
        // Puts the server account name into tvAccount after passing it through
        // PrivacyProtectionUtil.parseNickname, as "账户名 : " followed by that result. A null or
        // empty account keeps the layout's text.
        Network.getInstance().getAppApi().getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Account>() {
                    @Override
                    public void onSuccess(@Nullable Account data) {
                        if (data == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(data.getAccount())) {
                            binding.tvAccount.setText(String.format("账户名 : %s", PrivacyProtectionUtil.parseNickname(data.getAccount())));
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

}
