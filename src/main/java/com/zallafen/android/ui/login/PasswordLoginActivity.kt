/*
 * Signs a user in with a phone number and password, and reports success to the caller through the
 * activity result. onCreate restores the saved checkbox state, account and password from SPUtils,
 * wires the listeners and builds the agreement link text. The login button follows the checkbox.
 * login checks the fields and sends the request on an IO thread. On success it stores the
 * credentials and profile, resets the download manager, reconciles the selected majors with the
 * server, posts a login event and finishes with RESULT_OK.
 */
package com.zallafen.android.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.download.DownloadManager
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.MD5Util
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityPasswordLoginBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.ProtocolWebViewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PasswordLoginActivity : BaseActivity() {

    companion object {
        /**
         * Launches through the caller's launcher, so the RESULT_OK set after a successful login
         * reaches the caller's result callback.
         */
        fun starter(context: Context, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(context, PasswordLoginActivity::class.java))
        }
    }

    private lateinit var binding: ActivityPasswordLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this screen, including the password field, out of screenshots and the
        // recent-apps preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityPasswordLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This flag is only written, as true, after a successful login. On a first visit the
        // checkbox therefore starts unchecked and the login button stays disabled until the box is
        // ticked.
        val isSave: Boolean = SPUtils.getBoolean("sp_key_login_is_checked", false)
        binding.btnLogin.isEnabled = isSave
        binding.checkbox.isChecked = isSave
        setListener()
        setProtocol()
        // Prefills from values stored by the last successful login; an empty string means nothing
        // was saved.
        var id = SPUtils.getString("ID", "")
        val password = SPUtils.getString("sp_key_password", "")
        if (!TextUtils.isEmpty(id)) {
            binding.etAccount.setText(id)
        }
        if (!TextUtils.isEmpty(password)) {
            binding.etPassword.setText(password)
        }
    }

    fun setListener() {

        binding.ivBack.setOnClickListener { finish() }

        // Live validation clears the error first, so a valid value leaves no stale message. The
        // same checks are repeated in login before sending.
        textChanges(binding.etAccount) {
            binding.accountLayout.error = ""
            if (!RegexUtils.isMobileExact(it)) {
                binding.accountLayout.error = "请输入正确格式的手机号"
            }
        }

        textChanges(binding.etPassword) {
            binding.passwordLayout.error = ""
            if (TextUtils.isEmpty(it)) {
                binding.passwordLayout.error = "请输入密码"
            } else if (it.length < 6 || it.length > 16) {
                binding.passwordLayout.error = "密码长度在6-16位之间"
            }
        }

        binding.tvForgetPassword.setOnClickListener {
            ForgetPassWordActivity.start(context)
        }
        binding.tvCodeLogin.setOnClickListener {
            finish()
        }
        binding.btnLogin.setOnClickListener { login() }

        // The button's enabled state mirrors the checkbox on every change, not the validity of the
        // fields.
        binding.checkbox.setOnCheckedChangeListener { _, _ ->
            updateBtStatus()
        }
    }

    private fun updateBtStatus() {
        binding.btnLogin.isEnabled = binding.checkbox.isChecked
    }

    /**
     * Turns each bracketed title in the agreement text into a theme-coloured, clickable link that
     * opens its page in ProtocolWebViewActivity.
     */
    private fun setProtocol() {
        val text = "《用户协议》和《隐私政策》"
        // start finds the first 《 at index 0, and end is the index of 和, which is 6. The first
        // link therefore covers 《用户协议》 as the range [0, 6).
        var start = -1
        for (i in text.indices) {
            if (text[i] == '《') {
                start = i
                break
            }
        }
        val end = text.indexOf("和")
        val ss = SpannableString(text)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolWebViewActivity.start(
                    this@PasswordLoginActivity,
                    "用户协议",
                    "https://app.example/mobileApp/userAgreement/agreementPolicyInfoPage1"
                )
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTheme)), start,
            end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second link runs from end + 1 = 7 to 13, the text's full length, covering 《隐私政策》. If
        // the text changes, these bounds must change with it.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolWebViewActivity.start(
                    this@PasswordLoginActivity,
                    "隐私政策",
                    "https://app.example/mobileApp/userAgreement/agreementPolicyInfoPage2"
                )
            }
        }, end + 1, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTheme)), end + 1,
            13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpans would render but would not respond to
        // taps.
        binding.tvUserProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvUserProtocol.text = ss
    }

    private fun login() {
        // These checks repeat the live field validation because the button is enabled by the
        // checkbox alone, not by valid input.
        if (!RegexUtils.isMobileExact(binding.etAccount.text)) {
            ToastUtil.showShort("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(binding.etPassword.text)) {
            ToastUtil.showShort("请输入密码")
            return
        }
        if (binding.etPassword.text!!.length < 6 || binding.etPassword.text!!.length > 16) {
            ToastUtil.showShort("密码长度在6-16位之间")
            return
        }
        KeyboardUtils.hideSoftInput(activity)
        val account = binding.etAccount.text.toString()
        val password = binding.etPassword.text.toString()
        val mode: String = DeviceUtils.getModel()
        // The request sends the account, the password passed through MD5Util.shaEncrypt, the
        // platform name, two device identifiers and the device model. It runs on an IO thread and
        // its callbacks arrive on the main thread.
        Network.getInstance().loginApi
            .login(
                account, MD5Util.shaEncrypt(password), "android", App.getInstance().getDeviceId_2(), mode,
                Utils.getAndroidID()
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<LoginData?>() {

                override fun onSuccess(data: LoginData?) {
                    if (data == null) {
                        ToastUtil.showToast("数据有误")
                        return
                    }
                    // These stored values feed the next onCreate: the checked flag enables the
                    // button, and the account and password prefill the fields.
                    SPUtils.putBoolean("sp_key_login_is_checked", true)
                    SPUtils.putString("ID", account)
                    SPUtils.putString("sp_key_password", password)
                    SPUtils.putString("sp_key_nickname", data!!.userInfo.nickname)
                    SPUtils.putString("sp_key_user_avatar", data!!.userInfo.avatar)
                    App.getInstance().setMyUserId(data!!.userInfo.id)
                    // The download manager is reset and then initialised again once the new user
                    // id has been set just above.
                    DownloadManager.getInstance().reset()
                    DownloadManager.getInstance().init()
                    // The server's major ids are passed on to be reconciled with the locally
                    // selected ones.
                    setSelectMajors(data!!.userInfo.majorId)
                    EventUtils.postEvent("event_login_success")
                    // checkInformation is posted to run 100 ms later on the root view's queue,
                    // after the result is set and finish is requested.
                    binding.root.postDelayed(Runnable { App.getInstance().checkInformation() }, 100)
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }

                override fun onComplete() {
                    super.onComplete()
                    // Re-enables the login button once the request stream completes.
                    binding.btnLogin.isEnabled = true
                }
            })
    }

    /**
     * A nonempty server value replaces the local majors. When the server value is empty, a
     * nonempty local value is uploaded instead. If both are empty, nothing happens.
     */
    internal fun setSelectMajors(userMajorIds: String) {
        val majorIds = App.getInstance().getMajorIds()
        if (TextUtils.isEmpty(userMajorIds)) {
            // 如果服务器上没有选过，就用本地的
            if (!TextUtils.isEmpty(majorIds)) {
                uploadMajorIds(majorIds)
            }
        } else {
            // 如果服务器上有专业数据，就用服务器的
            App.getInstance().setMajorIds(userMajorIds)
        }
    }

    /**
     * The upload's success result is ignored, and only a failure message is shown to the user.
     */
    private fun uploadMajorIds(majorIds: String) {
        Network.getInstance().appApi.upLoadMajorIds(majorIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }
}
