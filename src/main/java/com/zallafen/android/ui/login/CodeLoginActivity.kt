/*
 * Logs in by SMS code in two steps. getCode checks the phone number, requests a code and locks the
 * button behind a 60-second countdown. login checks the number and the code, sends them with
 * device details, stores the returned user data, announces the login and returns RESULT_OK to the
 * launcher that starter was given.
 */
package com.zallafen.android.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RegexUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.zallafen.android.databinding.ActivityCodeLoginBinding
import com.zallafen.android.network.Network
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Log in with the phone number and an SMS code; a success answers RESULT_OK to the login screen.
 */
class CodeLoginActivity : BaseActivity() {
    private lateinit var binding: ActivityCodeLoginBinding
    /**
     * Kept so onDestroy can cancel it; it stays null until a code request succeeds.
     */
    private var timer: CountDownTimer? = null

    companion object {
        @JvmStatic
        fun starter(context: Context, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(context, CodeLoginActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCodeLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.btnGetCode.setOnClickListener { getCode() }
        binding.btnLogin.setOnClickListener { login() }
    }

    private fun getCode() {
        val phone = binding.etMobile.text.toString()
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.showShort("请输入正确的手机号")
            return
        }
        // Disabled before the request so repeated taps send nothing more; onFail re-enables it,
        // while success leaves it off until the countdown ends.
        binding.btnGetCode.isEnabled = false
        Network.getInstance().commonApi.getVerifyCode(phone, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    timer = object : CountDownTimer(60_000, 1000) {
                        override fun onTick(left: Long) {
                            // Integer division of the remaining milliseconds, so 45300 ms shows
                            // 45s.
                            binding.btnGetCode.text = "${left / 1000}s"
                        }

                        override fun onFinish() {
                            binding.btnGetCode.text = "获取验证码"
                            binding.btnGetCode.isEnabled = true
                        }
                    }.start()
                }

                override fun onFail(msg: String) {
                    binding.btnGetCode.isEnabled = true
                    ToastUtil.showShort(msg)
                }
            })
    }

    private fun login() {
        val phone = binding.etMobile.text.toString()
        val code = binding.etVerifyCode.text.toString()
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtil.showShort("请输入正确的手机号")
            return
        }
        // Only emptiness is checked here; any non-empty code is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("请输入验证码")
            return
        }
        // The platform string and the device identifiers travel with every login request.
        Network.getInstance().loginApi
            .codeLogin(phone, code, "android", App.getInstance().getDeviceId_2(), DeviceUtils.getModel(), Utils.getAndroidID())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<LoginData?>() {
                override fun onSuccess(data: LoginData?) {
                    // With no data the screen stays open and no login state is stored.
                    if (data == null) {
                        ToastUtil.showToast("数据有误")
                        return
                    }
                    App.getInstance().setMyUserId(data.userInfo.id)
                    SPUtils.putString("ID", phone)
                    // majorId is stored only when non-empty, so an empty value leaves any earlier
                    // stored ids untouched.
                    if (!TextUtils.isEmpty(data.userInfo.majorId)) {
                        App.getInstance().setMajorIds(data.userInfo.majorId)
                    }
                    EventUtils.postEvent("event_login_success")
                    // Posted with a 100 ms delay, so setResult and finish below run before
                    // checkInformation.
                    binding.root.postDelayed({ App.getInstance().checkInformation() }, 100)
                    // Delivered to the callback of the launcher passed to starter; finishing
                    // without it, as on back, gives RESULT_CANCELED.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    override fun onDestroy() {
        // Cancelled before super so that no later tick writes to the button of a destroyed screen.
        timer?.cancel()
        super.onDestroy()
    }
}
