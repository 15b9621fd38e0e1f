/*
 * Shows the login screen, choosing between a one-key phone-number login run by the one-key login
 * SDK and an account-and-password form. onCreate picks the path from an app-wide switch. The
 * one-key path configures the SDK's authorization page and opens it, and on success exchanges the
 * SDK token with the server. Any failure there, or a tap on the custom view, falls back to
 * showView, which inflates the form. Both server logins end in onLoginSuccess, which saves user
 * data, resets downloads, syncs major ids and finishes the activity.
 */
package com.zallafen.android.ui.login

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.CLCustomViewSetting
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.google.gson.Gson
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.download.DownloadManager
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.MD5Util
import com.quavonex.common.util.RSAUtil
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.bean.writting.LoginPrivateBean
import com.zallafen.android.databinding.ActivityLoginCBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.ProtocolWebViewActivity
import com.zallafen.android.ui.register.RegisterActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import kotlin.jvm.JvmStatic

@Route(path = "/app/login")
class LoginActivityC : BaseActivity() {

    /**
     * Assigned only in showView, while setListener, setProtocol, updateBtStatus and login all read
     * it, so on the one-key path none of them may run before a fallback to the form.
     */
    private lateinit var binding: ActivityLoginCBinding
    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. The code-login screen is started through it; a RESULT_OK from that screen finishes
     * this one too, and any other result leaves it open.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) finish()
    }

    /**
     * Filled asynchronously by getUserProtocol and handed to the agreement dialog; until the
     * response arrives, or if it fails, the dialog receives empty strings.
     */
    private var userProtocol = ""
    private var typeName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window's content out of screenshots and recent-apps thumbnails.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        Log.d("ccc", "LoginActivity.onCreate: ${App.getInstance().isOneKeyLoginEnable()}")
        if (App.getInstance().isOneKeyLoginEnable()) {
            // The loading indicator stays until the first SDK callback in oneClickLogin calls
            // hideLoading, whatever code it reports.
            showLoading()
            initOneClickLogin()
        } else {
            showView()
        }
    }

    private fun initOneClickLogin() {
        // Set to true by the token overload of oneClickLogin after a successful one-key login, so
        // later the SDK's privacy checkbox is configured as pre-checked.
        val privacyState = SPUtils.getBoolean("sp_key_one_key_login_state", false)
        val otherBtn = Button(this)
        otherBtn.text = "其他方式登录"

        // The dialog theme's width and height divide the pixel size by density, so a 1080 by 2340
        // px screen at density 3.0 gives 360 by 780, the screen size in dp.
        val uiConfig = ShanYanUIConfig.Builder()
            .setNavText("")
            .setNavReturnImgPath(ContextCompat.getDrawable(getContext(), R.drawable.ic_login_close))
            .setLogoImgPath(ContextCompat.getDrawable(getContext(), R.drawable.ic_share_logo))
            .setLogoWidth(127)
            .setLogoHeight(88)
            .setLogoOffsetY(0)
            .setNumFieldOffsetY(152)
            .setSloganOffsetY(176)
            .setLogBtnImgPath(
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.theme_color_with_corner_20dp
                )
            )
            .setLogBtnOffsetY(256)
            .addCustomView(getCustomView())
            .setPrivacyState(privacyState)
            .setAppPrivacyOne(
                "用户协议",
                "http://www.edu-portal.example/mobileApp/userAgreement/agreementPolicyInfoPage1"
            )
            .setAppPrivacyTwo(
                "隐私政策",
                "http://www.edu-portal.example/mobileApp/userAgreement/agreementPolicyInfoPage2"
            )
            .setPrivacyText(
                "同意",
                "和",
                "、",
                "",
                "并授权${AppUtils.getAppName()}获得本机号码"
            )
            .setAppPrivacyColor(Color.parseColor("#FF1C2022"), ContextCompat.getColor(this, R.color.colorTheme))
            .setDialogTheme(
                true,
                (ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity()).toInt(),
                (ScreenUtils.getScreenHeight() / ScreenUtils.getScreenDensity()).toInt(),
                0,
                0,
                true
            )
            .build()
        // The theme must be set before openLoginAuth in oneClickLogin runs, which is why that call
        // comes last.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig, null)
        oneClickLogin()
    }


    private fun oneClickLogin() {
        // The first listener reports the result of opening the authorization page, and the second
        // reports the login outcome on it. A first code other than 1000 closes any SDK page and
        // shows the password form.
        OneKeyLoginManager.getInstance().openLoginAuth(false, { code, result ->
            Log.d("ccc", "OneKeyLoginManager.openLoginAuth: code = $code ")
            Log.d("ccc", "OneKeyLoginManager.openLoginAuth: msg = $result ")
            if (code != 1000) {
                OneKeyLoginManager.getInstance().finishAuthActivity()
                showView()
            }
            hideLoading()
        }, { code, result ->

            Log.d("ccc", "OneKeyLoginManager.oneClickLogin: code = $code")
            // the successful result carries the login token, so it is not logged
            Log.d("ccc", "OneKeyLoginManager.oneClickLogin: result = ${if (code == 1000) "***" else result}")
            // 1011 closes both the SDK page and this activity. 1000 carries JSON whose token goes
            // to the server. Any other code only shows a toast and leaves the SDK page open.
            when (code) {
                1011 -> {
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                    close()
                }
                1000 -> {
                    // Only the token field of the parsed TokenResult is used, passed to the String
                    // overload of oneClickLogin.
                    val token = Gson().fromJson(result, TokenResult::class.java).token
                    oneClickLogin(token)

                }
                else -> {
                    showToast("一键登录失败，请使用密码登录")
                }
            }
        })
    }

    private fun close() {
        // finish is posted with a 1 ms delay on the decor view, so it runs in a later main-thread
        // message, after the callback or finishAuthActivity call that came before it has returned.
        window.decorView.postDelayed({
            finish()
        }, 1)
    }

    /**
     * Builds the secondary entry drawn on the SDK page: a 46 dp tall text view placed 320 dp down
     * with 47 dp side margins. setFinish(true) is passed together with a click callback that
     * inflates the password form.
     */
    private fun getCustomView(): CLCustomViewSetting {
        val builder = CLCustomViewSetting()
        val mTv = TextView(this)
        mTv.text = "其他方式登录"
        mTv.gravity = Gravity.CENTER
        mTv.height = SizeUtils.dp2px(46F)
        mTv.setTextColor(Color.parseColor("#FF1D2023"))
        mTv.setBackgroundResource(R.drawable.other_login_bg)

        builder.setView(mTv)
        builder.setFinish(true)
        builder.setMargins(SizeUtils.dp2px(47F), SizeUtils.dp2px(320F), SizeUtils.dp2px(47F), 0)
        builder.setShanYanCustomInterface { _, _ ->
            showView()
        }
        return builder
    }

    /**
     * Reached from onCreate, from a failed page open, or from the custom view. Each call inflates
     * a fresh binding and reattaches listeners. The checkbox flag saved after a password login
     * decides whether the button starts enabled, and the saved account and password fill the
     * fields.
     */
    private fun showView() {
        binding = ActivityLoginCBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isChecked = SPUtils.getBoolean("sp_key_login_is_checked", false)
        binding.btnLogin.isEnabled = isChecked
        binding.checkbox.isChecked = isChecked
        setListener()
        setProtocol()
        getUserProtocol()
        val id = SPUtils.getString("ID", "")
        val password = SPUtils.getString("sp_key_password", "")
        if (!TextUtils.isEmpty(id)) binding.etAccount.setText(id)
        if (!TextUtils.isEmpty(password)) binding.etPassword.setText(password)

        val defaultAvatar = App.getInstance().getAppConfigBean().defaultAvatar
        GlideManager.showAvatar(this, defaultAvatar, binding.ivAvatar)
    }

    fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The error is cleared first so that a valid number removes an earlier message; text that
        // does not match gets the format error.
        textChanges(binding.etAccount) { text ->
            binding.accountLayout.error = ""
            if (!RegexUtils.isMobileExact(text)) binding.accountLayout.error = "请输入正确格式的手机号"
        }
        textChanges(binding.etPassword) { text ->
            binding.passwordLayout.error = ""
            if (TextUtils.isEmpty(text)) {
                binding.passwordLayout.error = "请输入密码"
            } else {
                // Both bounds are inclusive: 6 and 16 characters pass, while 5 or 17 show the
                // error. login applies the same rule before sending.
                if (text.length < 6 || text.length > 16)
                    binding.passwordLayout.error = "密码长度在6-16位之间"
            }
        }
        binding.tvForgetPassword.setOnClickListener {
            ForgetPassWordActivity.start(getContext())
        }
        binding.tvRegister.setOnClickListener {
            RegisterActivity.start(getContext(), "", "1")
        }
        binding.tvCodeLogin.setOnClickListener {
            CodeLoginActivity.starter(this, launcher);
        }
        binding.btnLogin.setOnClickListener {
            login()
        }
        // The login button is enabled only while the agreement checkbox is ticked; toggling it
        // here does not save the state.
        binding.checkbox.setOnCheckedChangeListener { _, _ -> updateBtStatus() }
        binding.tvUserProtocol.setOnClickListener {
            // isCancelable is set to false right after show, so back presses and outside taps do
            // not dismiss the dialog.
            val dialog = UserProtocolDialogFragment.newInstance(typeName, userProtocol)
            dialog.show(supportFragmentManager, "tag")
            dialog.isCancelable = false
        }
    }

    private fun updateBtStatus() {
        binding.btnLogin.isEnabled = binding.checkbox.isChecked
    }


    /**
     * Requests agreement type 0 on an IO thread and delivers the result on the main thread. A null
     * body or a failure keeps the previous values.
     */
    private fun getUserProtocol() {
        Network.getInstance().commonApi.getUserAgreement(0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<LoginPrivateBean>() {
                override fun onSuccess(data: LoginPrivateBean?) {
                    if (data != null) {
                        userProtocol = data.info
                        typeName = data.typeName
                    }
                }

                override fun onFail(msg: String) {
                }
            })
    }

    private fun setProtocol() {
        val text = "《用户协议》和《隐私政策》"
        var startPos = -1
        // Finds the first opening title bracket; in this fixed text the loop stops at index 0.
        for (i in 0 until text.length) {
            if (text[i] == '《') {
                startPos = i
                break
            }
        }

        // Traced through the 13-character text: the first bracketed title takes indexes 0 to 5,
        // the joining character is at 6, and the second title takes 7 to 12. The spans are
        // therefore [0,6) and [7,13), and the literal 13 equals text.length, so it must change
        // whenever the text does.
        val cursePos1 = text.indexOf("和")
        val spannable = SpannableString(text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolWebViewActivity.start(
                    this@LoginActivityC,
                    "用户协议",
                    "http://www.edu-portal.example/mobileApp/userAgreement/agreementPolicyInfoPage1"
                )
            }
        }, startPos, cursePos1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF3C3C")),
            startPos,
            cursePos1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolWebViewActivity.start(
                    this@LoginActivityC,
                    "隐私政策",
                    "http://www.edu-portal.example/mobileApp/userAgreement/agreementPolicyInfoPage2"
                )
            }
        }, cursePos1 + 1, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF3C3C")),
            cursePos1 + 1,
            13,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan objects; without it
        // the spans would only colour the text.
        binding.tvUserProtocol.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvUserProtocol.setText(spannable)
    }

    /**
     * Checks phone format, a non-empty password and a length of 6 to 16, in that order, and stops
     * at the first failing check with a toast. Only when all three pass is the keyboard hidden and
     * the request sent.
     */
    private fun login() {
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
        KeyboardUtils.hideSoftInput(getActivity())

        val account = binding.etAccount.text.toString()
        val password = binding.etPassword.text.toString()
        val model = DeviceUtils.getModel()
        // The password goes through MD5Util.shaEncrypt before sending, along with the platform
        // string, two device identifiers and the model.
        Network.getInstance().loginApi.login(
            account, MD5Util.shaEncrypt(password),
            "android", App.getInstance().getDeviceId_2(), model, Utils.getAndroidID()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<LoginData?>() {
                override fun onSuccess(data: LoginData?) {
                    if (data == null) {
                        ToastUtil.showToast("数据有误")
                        return
                    }
                    // The checked flag makes the next showView start with the checkbox ticked and
                    // the button enabled; the account and password saved here are what showView
                    // fills in.
                    SPUtils.putBoolean("sp_key_login_is_checked", true)
                    SPUtils.putString("ID", account)
                    SPUtils.putString("sp_key_password", password)
                    onLoginSuccess(data)
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }

            })
    }


    /**
     * Overload that takes the SDK token. Unlike the password path, the platform string goes
     * through RSAUtil.encypyt, and the manufacturer is lowercased with Locale.ROOT so the result
     * does not depend on the device locale.
     */
    private fun oneClickLogin(token: String) {
        val model = DeviceUtils.getModel()
        Network.getInstance().loginApi.oneClickLogin(
            token,
            RSAUtil.encypyt("android"),
            Build.MANUFACTURER.lowercase(Locale.ROOT), App.getInstance().getDeviceId_2(),
            model, Utils.getAndroidID()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<LoginData?>() {
                override fun onSuccess(data: LoginData?) {
                    // A null body returns without action, leaving the SDK page open.
                    if (data == null) return
                    SPUtils.putBoolean("sp_key_one_key_login_state", true)
                    SPUtils.putString("ID", data.userInfo.username)
                    onLoginSuccess(data)
                }

                // On failure both the SDK page and this activity are closed, so no password form
                // is shown as a fallback.
                override fun onFail(msg: String) {
                    showToast(msg)
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                    close()

                }

            })

    }

    /**
     * Shared end of both login paths, including a call to finishAuthActivity after a password
     * login. The download manager is reset and re-initialised only after setMyUserId, so init runs
     * with the new user id already stored.
     */
    internal fun onLoginSuccess(data: LoginData) {
        SPUtils.putString("sp_key_nickname", data.userInfo.nickname)
        SPUtils.putString("sp_key_user_avatar", data.userInfo.avatar)
        App.getInstance().setMyUserId(data.userInfo.id)
        DownloadManager.getInstance().reset()
        DownloadManager.getInstance().init()
        val majorId = data.userInfo.majorId
        setSelectMajors(majorId)

        EventUtils.postEvent("event_login_success")

        OneKeyLoginManager.getInstance().finishAuthActivity()
        close();
    }

    /**
     * A non-empty userMajorIds from the server overwrites the local ids. If the server sends none
     * and the app holds local ids, those are uploaded instead. If both are empty, nothing happens.
     */
    private fun setSelectMajors(userMajorIds: String) {
        val majorIds = App.getInstance().getMajorIds()
        if (TextUtils.isEmpty(userMajorIds)) {
            if (!TextUtils.isEmpty(majorIds)) {
                uploadMajorIds(majorIds)
            }
        } else {
            App.getInstance().setMajorIds(userMajorIds)
        }
    }

    private fun uploadMajorIds(majorIds: String) {
        Network.getInstance().appApi.upLoadMajorIds(majorIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any?>() {
                // Success needs no handling; only failures appear, as a toast.
                override fun onSuccess(data: Any?) {
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    LoginActivityC::class.java
                )
            )
        }
    }

}
