/*
 * Lets a user reset a password with a phone number, a verification code and a new password, then
 * signs the session out. Text watchers set up in setListener check each field as it changes and
 * call updateBtnState, which enables confirm once all three fields are non-empty. getVerifyCode
 * requests a code and, on success, starts a 60-second countdown held in timer. confirm sends the
 * reset and, on success, calls logout, which clears app state and opens the login screen. Field
 * values are read from the views at call time, so nothing is cached between these steps.
 */
package com.zallafen.android.ui.person.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.WindowManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.MD5Util
import com.quavonex.common.util.RSAUtil
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.zallafen.android.databinding.ActivityChangePasswordBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.ActivityJumpUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePasswordActivity: BaseActivity() {

    private lateinit var binding: ActivityChangePasswordBinding
    /**
     * Resend countdown; null until the first code request succeeds, and cancelled in onDestroy.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while passwords
        // are typed; it is added before any content is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pre-fills the phone field from the stored "ID" preference, leaving the field blank when
        // nothing is stored.
        val id = SPUtils.getString("ID", "")
        if (!TextUtils.isEmpty(id)) {
            binding.etMobile.setText(id)
        }
        setListener()
    }

    fun setListener() {
        textChanges(binding.etMobile) {
            binding.mobileLayout.error = ""
            // While typing, only the simple mobile pattern is checked; getVerifyCode applies the
            // exact pattern before it sends anything.
            if (!RegexUtils.isMobileSimple(it)) {
                binding.mobileLayout.error = "请输入正确格式的手机号"
            }
            updateBtnState()
        }
        textChanges(binding.etVerifyCode) {
            binding.verifyCodeLayout.error = ""
            // Each watcher clears its error first so a now-valid entry drops the old message, and
            // the button state is refreshed after every change whether or not the text is valid.
            if (it.length != 6) {
                binding.verifyCodeLayout.error = "请输入6位数字验证码"
            }
            updateBtnState()
        }
        textChanges(binding.etPassword) {
            binding.passwordLayout.error = ""
            if (it.length < 6 || it.length > 16) {
                binding.passwordLayout.error = "密码长度请设置在6-16位之间"
            }
            updateBtnState()
        }
        binding.btnGetCode.setOnClickListener {
            getVerifyCode()
        }
        binding.btnConfirm.setOnClickListener {
            confirm()
        }
    }

    /**
     * Checks only that the fields are non-empty, not that they are valid: a 3-character password
     * still enables the button, and confirm then rejects it with the length error.
     */
    private fun updateBtnState() {
        binding.btnConfirm.isEnabled = !binding.etMobile.text.isNullOrEmpty() &&
                !binding.etVerifyCode.text.isNullOrEmpty() &&
                !binding.etPassword.text.isNullOrEmpty()
    }

    private fun getVerifyCode() {
        KeyboardUtils.hideSoftInput(this)
        val mobile = binding.etMobile.text.toString()
        if (TextUtils.isEmpty(mobile)) {
            binding.mobileLayout.error = "请输入手机号"
            return
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            binding.mobileLayout.error = "请输入正确格式的手机号"
            return
        }
        // Disabled before the request so repeated taps cannot send several code requests; onFail
        // re-enables it, while on success it stays disabled through the countdown.
        binding.btnGetCode.isEnabled = false
        val phone = RSAUtil.encypyt(mobile)
        Network.getInstance().getCommonApi()
            .getVerifyCode(phone, 5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any) {
                    ToastUtil.showShort("验证码已发送")
                    startCountDown()
                }

                override fun onFail(msg: String) {
                    binding.btnGetCode.isEnabled = true
                    ToastUtil.showShort(msg)
                }
            })
    }

    /**
     * Checks phone, then code, then password, and stops at the first empty field, setting only
     * that field's error.
     */
    private fun confirm() {

        val mobile = binding.etMobile.text.toString()
        val password = binding.etPassword.text.toString()

        if (TextUtils.isEmpty(mobile)) {
            binding.mobileLayout.error = "手机号不能为空"
            return
        }

        val verifyCode = binding.etVerifyCode.text.toString()
        if (TextUtils.isEmpty(verifyCode)) {
            binding.verifyCodeLayout.error = "验证码不能为空"
            return
        }

        if (TextUtils.isEmpty(password)) {
            binding.passwordLayout.error = "密码不能为空"
            return
        }

        // Bounds are inclusive: lengths 6 and 16 pass, while 5 and 17 fall to the else branch.
        // Confirm is disabled for the duration of the call and re-enabled in onComplete.
        if (password.length in 6..16) {
            binding.btnConfirm.isEnabled = false
            Network.getInstance().getAppApi()
                .forgetPassword(mobile, verifyCode, MD5Util.shaEncrypt(password), 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ResultObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        setResult(Activity.RESULT_OK)
                        showToast("修改密码成功！请重新登录")
                        // Blanks the value stored under sp_key_password before logout is started.
                        SPUtils.putString("sp_key_password", "")
                        logout()
                    }

                    override fun onFail(msg: String) {
                        ToastUtil.showToast(msg)
                    }

                    override fun onComplete() {
                        binding.btnConfirm.isEnabled = true
                    }
                })
        } else {
            binding.passwordLayout.error = "密码长度请设置在6-16位之间"
        }
    }

    /**
     * Sends the logout request with the device's Android ID; only on success does it clear app
     * state through App.logout, post event_logout_success, open the login screen and finish this
     * activity.
     */
    private fun logout() {
        Network.getInstance().getAppApi().logout(Utils.getAndroidID())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>() {
                override fun onSuccess(data: String) {
                    App.getInstance().logout()
                    EventUtils.postEvent("event_logout_success")
                    ActivityJumpUtil.jumpToLogin(activity)
                    finish()
                }

                override fun onFail(msg: String) {}
            })
    }

    private fun startCountDown() {
        // 60000 ms in total with a 1000 ms tick; onTick shows the whole seconds left by integer
        // division, so 59400 ms shows 59, and onFinish re-enables the button as a retry.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnGetCode.text = StringUtil.format("%d秒后重新获取", millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding.btnGetCode.isEnabled = true
                binding.btnGetCode.text = "重新获取"
            }
        }
        binding.btnGetCode.isEnabled = false
        timer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from touching the button after the activity is destroyed.
        if (null != timer) timer!!.cancel()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
